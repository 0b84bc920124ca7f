package app.home

/**
 * Data class, so equality compares route, label and icon.
 */
data class MainTabDestination(
    val route: String,
    val label: String,
    val icon: k0.d_2,
)
