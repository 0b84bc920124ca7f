package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.ui.graphics.vector.ImageVector

/** The check icon (copied). */
val CheckIcon: ImageVector get() = Icons.Rounded.Check
