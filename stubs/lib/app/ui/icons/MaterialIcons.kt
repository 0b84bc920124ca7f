// Library-name replacement: app.ui.icons.MaterialIcons holds material-icons' Icons.Rounded.Edit
// and Refresh getters.
package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.ui.graphics.vector.ImageVector

object MaterialIcons {
    @JvmStatic fun edit(): ImageVector = Icons.Rounded.Edit

    @JvmStatic fun refresh(): ImageVector = Icons.Rounded.Refresh
}
