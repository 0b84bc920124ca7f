// Library-name replacement: L2.b_2 holds an icon getter of material-icons-extended (T() =
// Rounded.Download, judged from its call site: a track that is still to be cached).
package L2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Download
import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    @JvmStatic
    fun T(): ImageVector = Icons.Rounded.Download
}
