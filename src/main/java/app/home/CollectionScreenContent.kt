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
import app.container.AppDependencies
import com.dalvifen.sleep.data.remote.UserSummaryDto
import app.collection.ui.CollectionDetailScreen
import app.collection.ui.CollectionViewModel

class CollectionScreenContent(
    val sessionKey: Int,
    val appContainer: AppDependencies,
    val navController: NavController,
    val inset: Dp,
    val userState: MutableState<UserSummaryDto?>,
    val unlockErrorState: MutableState<*>,
    val paywallReasonState: MutableState<*>,
) {
    @Composable
    fun Content(backStackEntry: NavBackStackEntry) {
        // A missing arguments bundle or missing key both give 0.
        val collectionId = backStackEntry.arguments?.getInt("collectionId") ?: 0
        // One view model per session and collection: session key 7 and collection 3 give "collection_7_3".
        // The factory runs only when no view model exists for the key.
        val key = "collection_${sessionKey}_${collectionId}"
        val viewModel: CollectionViewModel = viewModel(key = key, factory = CollectionViewModel.factory(appContainer.api, appContainer.downloadRepository))
        // Reloads the collection whenever the user's VIP status changes.
        LaunchedEffect(userState.value?.isVip) { viewModel.loadCollection(collectionId) }
        // A null user or a null isVip counts as not VIP.
        val isVip = userState.value?.isVip == true
        val onBack = remember(navController) { NavControllerAction(navController, 1) }
        // Unkeyed, so the first unlockErrorState and paywallReasonState are kept.
        val onRequireVip = remember { StatePairCallback(unlockErrorState, paywallReasonState, 4) }
        CollectionDetailScreen(collectionId, viewModel, appContainer.playbackController, isVip, onBack, onRequireVip, appContainer.preferences.baseUrl(), appContainer.httpClient, inset)
    }
}

/** The collection detail destination; [sessionKey] keys its view model with the session. */
@Composable
fun CollectionDetailNavDestinationContent(
    sessionKey: Int,
    container: AppDependencies,
    navController: NavController,
    bottomBarHeight: Dp,
    userState: MutableState<UserSummaryDto?>,
    unlockErrorState: MutableState<*>,
    paywallReasonState: MutableState<*>,
    backStackEntry: NavBackStackEntry,
) = CollectionScreenContent(sessionKey, container, navController, bottomBarHeight, userState, unlockErrorState, paywallReasonState).Content(backStackEntry)
