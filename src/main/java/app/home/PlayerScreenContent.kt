package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.library.PlaylistRefreshCallback
import app.library.PlaylistViewModel
import app.content.CollectionsViewModel
import app.session.HomeNav
import app.session.SessionStore
import com.dalvifen.sleep.AppContainer

class PlayerScreenContent(
    val playerEvents: SessionStore,
    val appContainer: AppContainer,
    val scaffold: CollectionsViewModel,
    val viewModel: PlaylistViewModel,
    val onBack: () -> Unit,
    val inset: Float,
    val state: MutableState<*>,
) {
    @Composable
    fun Content() {
        val sessionState = appContainer.sessionState
        // Rebuilt when playerEvents, scaffold or viewModel change, but not state. A new state
        // object keeps the old callback.
        val onResult = remember(playerEvents, scaffold, viewModel) { PlaylistRefreshCallback(state, playerEvents, scaffold, viewModel, 1) }
        HomeNav.HomeRoute(playerEvents, sessionState, onResult, onBack, inset, null)
    }
}
