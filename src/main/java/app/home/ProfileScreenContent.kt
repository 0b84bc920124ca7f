package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import app.offline.ui.CollectionScreen
import app.shell.StatePairCallback
import app.container.vaultDownloads
import com.dalvifen.sleep.AppContainer
import com.dalvifen.sleep.data.remote.UserSummaryDto

class ProfileScreenContent(
    val appContainer: AppContainer,
    val inset: Dp,
    val userState: MutableState<UserSummaryDto?>,
    val onOpen: MutableState<*>,
    val onClose: MutableState<*>,
) {
    @Composable
    fun Content() {
        // Reading the value during composition subscribes to it, so a new user recomposes the
        // section.
        val user = userState.value
        // Unkeyed, so the first onOpen and onClose are kept.
        val onStateChange = remember { StatePairCallback(onOpen, onClose, 3) }
        CollectionScreen.OfflineCacheSection(appContainer.vaultDownloads, appContainer.preferences, appContainer.playbackController, user, onStateChange, inset, null)
    }
}

/** The offline vault destination. */
@Composable
fun VaultNavDestinationContent(
    container: AppContainer,
    bottomBarHeight: Dp,
    popupState: MutableState<UserSummaryDto?>,
    unreadState: MutableState<*>,
    offlineState: MutableState<*>,
) = ProfileScreenContent(container, bottomBarHeight, popupState, unreadState, offlineState).Content()
