// Library-name replacement: app.ui.icons.DeleteIcons holds material-icons' Icons.Rounded.Delete
// getter.
package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.ui.graphics.vector.ImageVector

object DeleteIcons {
    @JvmStatic fun delete(): ImageVector = Icons.Rounded.Delete
}
