package app.ui.glyphs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.ui.graphics.vector.ImageVector

/** The copy icon (not copied yet). */
val CopyIcon: ImageVector get() = Icons.Rounded.ContentCopy
