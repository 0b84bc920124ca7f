// Library-name replacement: X.c_2's a(alignment, size, space, layoutDirection) is Compose UI's Alignment.align on
// packed sizes, which Java calls as C_2Kt.a(alignment, ...) since the real member's name is mangled.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package X

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

fun Alignment.a(size: Long, space: Long, layoutDirection: LayoutDirection): Long =
    align(IntSize(size), IntSize(space), layoutDirection).packedValue
