// Library-name replacement: Q0.j_2 is Compose UI's IntSize; box(value) is IntSize(value) for Java (that
// constructor is internal).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Q0

import androidx.compose.ui.unit.IntSize

object j_2 {
    @JvmStatic
    fun box(packedValue: Long): Any = IntSize(packedValue)
}
