/*
 * Each instance performs one NavController move. The notifications route uses launchSingleTop, so
 * repeated taps while it is on top do not stack copies.
 */
package app.home

import androidx.navigation.NavController

/** Kind 0 opens the notification centre; any other kind goes back. */
class NavControllerAction(private val navController: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> navController.navigate("notifications") { launchSingleTop = true }
            else -> navController.popBackStack()
        }
    }
}
