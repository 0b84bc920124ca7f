package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.notifications.NotificationsViewModel
import com.dalvifen.sleep.AppContainer

class NotificationsScreenContent(
    val userId: Int,
    val appContainer: AppContainer,
    val entry: NavController,
) {
    @Composable
    fun Content() {
        // One view model per user, e.g. "notifications_5" for user 5.
        val key = "notifications_${userId}"
        val viewModel: NotificationsViewModel = viewModel(key = key, factory = NotificationsViewModel.factory(appContainer.api))
        // Both callbacks use variant 2 and are rebuilt when entry changes.
        val onBack = remember(entry) { NavControllerAction(entry, 2) }
        val onOpen = remember(entry) { NavControllerCallback(entry, 2) }
        NotificationScreen(viewModel, onBack, onOpen, null)
    }
}

/** The notification centre destination. */
@Composable
fun NotificationsNavDestinationContent(collectionId: Int, container: AppContainer, navController: NavController) =
    NotificationsScreenContent(collectionId, container, navController).Content()
