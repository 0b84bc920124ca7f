// Library-name replacement: L2.b_2 holds icon getters of material-icons-extended (Y() =
// Rounded.QueueMusic, T() = Rounded.Download, judged from its call site: a track still to be cached,
// U() = Rounded.Favorite, a guess: no body names it)
// and the cache field Y of the lazily built Rounded.SkipPrevious.
package L2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Download
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.QueueMusic
import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    @JvmField
    var Y: ImageVector? = null

    @JvmStatic
    fun Y(): ImageVector = Icons.Rounded.QueueMusic

    @JvmStatic
    fun T(): ImageVector = Icons.Rounded.Download

    @JvmStatic
    fun U(): ImageVector = Icons.Rounded.Favorite
}
