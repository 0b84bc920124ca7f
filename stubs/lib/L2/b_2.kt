// Library-name replacement: L2.b_2 holds the cache field Y of the lazily built Rounded.SkipPrevious icon of
// material-icons-extended, and u, Compose UI's Constraints(constraints).constrain(size) on packed values.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package L2

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrain

object b_2 {
    @JvmField
    var Y: ImageVector? = null

    /** `Constraints(constraints).constrain(IntSize(size))` */
    @JvmStatic
    fun u(constraints: Long, size: Long): Long = Constraints(constraints).constrain(IntSize(size)).packedValue
}
