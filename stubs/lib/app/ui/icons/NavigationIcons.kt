// Library-name replacement: app.ui.icons.NavigationIcons holds material-icons'
// Icons.AutoMirrored.Rounded.ArrowBack getter.
package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

object NavigationIcons {
    @JvmStatic fun arrowBack(): ImageVector = Icons.AutoMirrored.Rounded.ArrowBack
}
