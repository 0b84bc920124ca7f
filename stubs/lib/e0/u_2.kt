// Library-name replacement: e0.u_2 holds Compose graphics' Color constants as raw values (b = Black, f = Transparent), and
// b(alpha, color) = color.copy(alpha), f(color) = its colorSpace; box(value) is Color(value) for Java.
package e0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace

object u_2 {
    @JvmField val b: Long = Color.Black.value.toLong()

    @JvmField val f: Long = Color.Transparent.value.toLong()

    /** `color.copy(alpha = alpha)`, as a raw value. */
    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    @JvmStatic
    fun b(alpha: Float, color: Color): Long = color.copy(alpha = alpha).value.toLong()

    /** `Color(value)`: the raw value boxed as a Color. */
    operator fun invoke(value: Long): Color = Color(value.toULong())

    @JvmStatic
    fun f(color: Long): ColorSpace = Color(color.toULong()).colorSpace

    @JvmStatic
    fun box(value: Long): Any = Color(value.toULong())
}
