// Library-name replacement: Q0.h holds Compose UI's IntOffset calls on packed values that Java can't write:
// box(value) is IntOffset(value), c(a, b) is a + b.
package Q0

import androidx.compose.ui.unit.IntOffset

object h {
    @JvmStatic
    fun box(packedValue: Long): Any = IntOffset(packedValue)

    @JvmStatic
    fun c(a: Long, b: Long): Long = (IntOffset(a) + IntOffset(b)).packedValue
}
