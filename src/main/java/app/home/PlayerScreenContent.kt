package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import app.library.PlaylistRefreshCallback
import app.library.PlaylistViewModel
import app.content.CollectionsViewModel
import app.profile.AccountScreen
import app.profile.AccountViewModel as SessionStore
import com.dalvifen.sleep.AppContainer

class PlayerScreenContent(
    val playerEvents: SessionStore,
    val appContainer: AppContainer,
    val scaffold: CollectionsViewModel,
    val viewModel: PlaylistViewModel,
    val onBack: () -> Unit,
    val inset: Dp,
    val state: MutableState<*>,
) {
    @Composable
    fun Content() {
        val sessionState = appContainer.syncer
        // Rebuilt when playerEvents, scaffold or viewModel change, but not state. A new state
        // object keeps the old callback.
        val onResult = remember(playerEvents, scaffold, viewModel) { PlaylistRefreshCallback(state, playerEvents, scaffold, viewModel, 1) }
        AccountScreen(playerEvents, sessionState, onResult, onBack, inset)
    }
}

/** The profile destination. */
@Composable
fun ProfileNavDestinationContent(
    syncRepository: SessionStore,
    container: AppContainer,
    shell: CollectionsViewModel,
    libraryRepository: PlaylistViewModel,
    onLogout: () -> Unit,
    bottomBarHeight: Dp,
    popupState: MutableState<*>,
) = PlayerScreenContent(syncRepository, container, shell, libraryRepository, onLogout, bottomBarHeight, popupState).Content()
