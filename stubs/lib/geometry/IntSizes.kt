// Library-name replacement: geometry.IntSizes holds Compose UI's IntSize equality and toString on packed values.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package geometry

import androidx.compose.ui.unit.IntSize

object IntSizes {
    @JvmStatic
    fun equal(a: Long, b: Long): Boolean = IntSize(a) == IntSize(b)

    @JvmStatic
    fun format(value: Long): String = IntSize(value).toString()
}
