package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.notifications.NotificationsViewModel
import app.container.AppDependencies

class NotificationsScreenContent(
    val sessionKey: Int,
    val appContainer: AppDependencies,
    val navController: NavController,
) {
    @Composable
    fun Content() {
        // One view model per session, e.g. "notifications_5" for session key 5.
        val key = "notifications_${sessionKey}"
        val viewModel: NotificationsViewModel = viewModel(key = key, factory = NotificationsViewModel.factory(appContainer.api))
        // Both callbacks use variant 2 and are rebuilt when navController changes.
        val onBack = remember(navController) { NavControllerAction(navController, 2) }
        val onOpen = remember(navController) { ShellNavigationAdapter(navController, 2) }
        NotificationScreen(viewModel, onBack, onOpen, null)
    }
}

/** The notification centre destination. */
@Composable
fun NotificationsNavDestinationContent(sessionKey: Int, container: AppDependencies, navController: NavController) =
    NotificationsScreenContent(sessionKey, container, navController).Content()
