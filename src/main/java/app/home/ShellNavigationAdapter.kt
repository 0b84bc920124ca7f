package app.home

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavController

/**
 * Navigation callback of the authenticated shell: kinds 0 to 2 open a collection by id,
 * any other kind switches to a primary tab by route.
 */
class ShellNavigationAdapter(
    private val navController: NavController,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0, 1, 2 -> {
                // value must be a Number. A Long 7 becomes Int 7.
                navigateToCollection(navController, (value as Number).toInt())
            }
            else -> {
                val route = value as String
                navController.navigate(route) {
                    // Popping to the start destination with saveState keeps one tab stack.
                    // restoreState brings back the target tab's saved stack.
                    popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                    // Keeps the target tab from stacking a second copy of itself when it is
                    // already on top.
                    launchSingleTop = true
                    restoreState = true
                }
            }
        }
    }
}
