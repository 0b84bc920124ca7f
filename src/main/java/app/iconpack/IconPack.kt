/*
 * Returns the Material rounded offline-download icon that the vault tab shows.
 */
package app.iconpack

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.DownloadForOffline
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon of the offline vault tab. */
object IconPack {
    fun vault(): ImageVector = Icons.Rounded.DownloadForOffline
}
