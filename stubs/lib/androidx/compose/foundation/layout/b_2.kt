// Library-name replacement: androidx.compose.foundation.layout.b_2.a is Compose foundation's
// BoxScopeInstance; a(modifier, alignment) on it is BoxScope.align.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object b_2 {
    @JvmField val a: BoxScope = BoxScopeInstance
}

fun BoxScope.a(modifier: Modifier, alignment: Alignment): Modifier = modifier.align(alignment)
