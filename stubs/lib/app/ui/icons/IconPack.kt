// Library-name replacement: app.ui.icons.IconPack holds material-icons' Icons.Rounded.Favorite
// getter and the lazily built cache field of Icons.Rounded.ArrowUpward (_arrowUpward).
package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.ui.graphics.vector.ImageVector

object IconPack {
    @JvmStatic fun favorite(): ImageVector = Icons.Rounded.Favorite
    @JvmField var _arrowUpward: ImageVector? = null
}
