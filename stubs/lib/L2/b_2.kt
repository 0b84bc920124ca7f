// Library-name replacement: L2.b_2 holds an icon getter of material-icons-extended (Y() =
// Rounded.QueueMusic) and the cache field Y of the lazily built Rounded.SkipPrevious.
package L2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.QueueMusic
import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    @JvmField
    var Y: ImageVector? = null

    @JvmStatic
    fun Y(): ImageVector = Icons.Rounded.QueueMusic
}
