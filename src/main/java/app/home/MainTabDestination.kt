/*
 * Describes one primary tab by its route, label and icon.
 */
package app.home

import androidx.compose.ui.graphics.vector.ImageVector

data class MainTabDestination(
    val route: String,
    val label: String,
    val icon: ImageVector,
)
