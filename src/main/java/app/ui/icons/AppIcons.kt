package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.QueueMusic
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons that the list rows show. */
object AppIcons {
    val Playlist: ImageVector get() = Icons.AutoMirrored.Rounded.QueueMusic
}
