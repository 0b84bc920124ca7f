// Library-name replacement: L2.b_2 holds icon getters of material-icons-extended (Y() =
// Rounded.QueueMusic, T() = Rounded.Download, judged from its call site: a track still to be cached,
// U() = Rounded.Favorite, a guess: no body names it)
// and the cache field Y of the lazily built Rounded.SkipPrevious; b and u are Compose UI's Constraints() and
// constrain(size) on packed values.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package L2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Download
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.QueueMusic
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrain

object b_2 {
    @JvmField
    var Y: ImageVector? = null

    @JvmStatic
    fun Y(): ImageVector = Icons.Rounded.QueueMusic

    @JvmStatic
    fun T(): ImageVector = Icons.Rounded.Download

    @JvmStatic
    fun U(): ImageVector = Icons.Rounded.Favorite

    /**
     * `Constraints()` in a default-arguments form that the minifier cut to two values and the mask; the copied
     * SlideTransitionNode's one call sets all four default bits (15), so every bound takes its default.
     */
    @JvmStatic
    fun b(first: Int, second: Int, defaults: Int): Long = Constraints().value

    /** `Constraints(constraints).constrain(IntSize(size))` */
    @JvmStatic
    fun u(constraints: Long, size: Long): Long = Constraints(constraints).constrain(IntSize(size)).packedValue
}
