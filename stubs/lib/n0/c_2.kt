// Library-name replacement: n0.c_2 holds Compose helpers; each member hands on to the real one.
package n0

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.rounded.Pause
import androidx.compose.material.icons.rounded.ExpandMore
import androidx.compose.material.icons.Icons
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.unit.IntSize

object c_2 {
    /** `IntSize(width, height)` as its packed value. */
    @JvmStatic
    fun a(width: Int, height: Int): Long = IntSize(width, height).packedValue

    /** `Offset(x, y)` as its packed value. */
    @JvmStatic
    fun b(x: Float, y: Float): Long = Offset(x, y).packedValue

    /** `Offset.isSpecified` of a packed offset. */
    @JvmStatic
    fun Z(packedValue: Long): Boolean = Offset(packedValue).isSpecified

    /** `value.coerceIn(minimumValue, maximumValue)`. */
    @JvmStatic
    fun r(value: Float, minimumValue: Float, maximumValue: Float): Float = value.coerceIn(minimumValue, maximumValue)

    /** `value.coerceAtLeast(minimumValue)`. */
    @JvmStatic
    fun n(value: Float, minimumValue: Float): Float = value.coerceAtLeast(minimumValue)

    /** `value.coerceAtMost(maximumValue)`. */
    @JvmStatic
    fun p(value: Float, maximumValue: Float): Float = value.coerceAtMost(maximumValue)

    /** The cached Rounded.KeyboardArrowDown icon. */
    @JvmField
    var y: ImageVector? = null

    /** The cached Rounded.Visibility icon. */
    @JvmField
    var Z: ImageVector? = null

    /** `Icons.Rounded.ExpandMore` */
    @JvmStatic
    fun K(): ImageVector = Icons.Rounded.ExpandMore

    /** `Icons.Rounded.Pause` */
    @JvmStatic
    fun T(): ImageVector = Icons.Rounded.Pause
}
