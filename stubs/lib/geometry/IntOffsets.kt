// Library-name replacement: geometry.IntOffsets holds Compose UI's IntOffset equality and toString on packed
// values.
package geometry

import androidx.compose.ui.unit.IntOffset

object IntOffsets {
    @JvmStatic
    fun equal(a: Long, b: Long): Boolean = IntOffset(a) == IntOffset(b)

    @JvmStatic
    fun format(value: Long): String = IntOffset(value).toString()
}
