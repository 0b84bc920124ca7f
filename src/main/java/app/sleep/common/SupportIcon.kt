package app.sleep.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.SupportAgent
import androidx.compose.ui.graphics.vector.ImageVector

/** The customer-support icon of the unlock panel's contact row. */
val SupportIcon: ImageVector get() = Icons.Rounded.SupportAgent
