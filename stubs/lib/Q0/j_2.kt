// Library-name replacement: Q0.j_2 holds Compose UI's IntSize calls on packed values that Java can't write:
// box(value) is IntSize(value) (that constructor is internal), a(x, y) is x == y.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Q0

import androidx.compose.ui.unit.IntSize

object j_2 {
    @JvmStatic
    fun box(packedValue: Long): Any = IntSize(packedValue)

    @JvmStatic
    fun a(a: Long, b: Long): Boolean = IntSize(a) == IntSize(b)
}
