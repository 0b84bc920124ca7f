package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ErrorOutline
import androidx.compose.ui.graphics.vector.ImageVector

/** Shown above the message when a collection fails to load. */
val loadFailedIcon: ImageVector get() = Icons.Rounded.ErrorOutline
