package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.shell.StatePairCallback
import app.container.imageLoader
import app.container.vaultDownloads
import com.dalvifen.sleep.AppContainer
import com.dalvifen.sleep.data.remote.UserSummaryDto
import app.collection.ui.CollectionDetailScreen
import app.collection.ui.LibraryViewModel

class CollectionScreenContent(
    val ownerId: Int,
    val appContainer: AppContainer,
    val entry: NavController,
    val inset: Dp,
    val userState: MutableState<UserSummaryDto?>,
    val onOpen: MutableState<*>,
    val onAction: MutableState<*>,
) {
    @Composable
    fun Content(backStackEntry: NavBackStackEntry) {
        // A missing arguments bundle or missing key both give 0.
        val collectionId = backStackEntry.arguments?.getInt("collectionId") ?: 0
        // One view model per owner and collection: owner 7 and collection 3 give "collection_7_3".
        // The factory runs only when no view model exists for the key.
        val key = "collection_${ownerId}_${collectionId}"
        val viewModel: LibraryViewModel = viewModel(key = key, factory = LibraryViewModel.factory(appContainer.api, appContainer.vaultDownloads))
        // Reloads the collection whenever the user's VIP status changes.
        LaunchedEffect(userState.value?.isVip) { viewModel.loadCollection(collectionId) }
        // A null user or a null isVip counts as not VIP.
        val isVip = userState.value?.isVip == true
        val onBack = remember(entry) { NavControllerAction(entry, 1) }
        // Unkeyed, so the first onOpen and onAction are kept.
        val onStateChange = remember { StatePairCallback(onOpen, onAction, 4) }
        CollectionDetailScreen(collectionId, viewModel, appContainer.playbackController, isVip, onBack, onStateChange, appContainer.preferences.baseUrl(), appContainer.imageLoader, inset)
    }
}

/** The collection detail destination; [collectionId] keys its view model with the session. */
@Composable
fun CollectionDetailNavDestinationContent(
    collectionId: Int,
    container: AppContainer,
    navController: NavController,
    bottomBarHeight: Dp,
    popupState: MutableState<UserSummaryDto?>,
    unreadState: MutableState<*>,
    offlineState: MutableState<*>,
    backStackEntry: NavBackStackEntry,
) = CollectionScreenContent(collectionId, container, navController, bottomBarHeight, popupState, unreadState, offlineState).Content(backStackEntry)
