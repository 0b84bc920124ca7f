package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.content.CollectionsViewModel
import app.content.HomeContent
import app.library.PlaylistViewModel
import app.shell.StatePairCallback
import app.container.imageLoader
import com.dalvifen.sleep.AppContainer

/**
 * The variant picks both the screen Content draws and the callback variants it passes. The public
 * constructors set it from the view model type.
 */
class NavDestinationContent private constructor(
    val variant: Int,
    val appContainer: AppContainer,
    val entry: ViewModel,
    val inset: Float,
    val pendingState: MutableState<*>,
    val onAction: MutableState<*>,
    val host: NavController,
) {
    constructor(
        entry: CollectionsViewModel,
        host: NavController,
        appContainer: AppContainer,
        inset: Float,
        pendingState: MutableState<*>,
        onAction: MutableState<*>,
    ) : this(0, appContainer, entry, inset, pendingState, onAction, host)

    constructor(
        entry: PlaylistViewModel,
        appContainer: AppContainer,
        host: NavController,
        inset: Float,
        pendingState: MutableState<*>,
        onAction: MutableState<*>,
    ) : this(1, appContainer, entry, inset, pendingState, onAction, host)

    // Variant 0 shows the home screen, any other the playlist screen.
    @Composable
    fun Content() {
        when (variant) {
            0 -> {
                // Keyed on host or appContainer, so these callbacks are rebuilt when either
                // changes.
                val onOpen = remember(host) { NavControllerCallback(host, 0) }
                val onBack = remember(host) { NavControllerAction(host, 0) }
                val onHistoryItem = remember(appContainer) { HistoryPlaybackCallback(appContainer, 0) }
                // Unkeyed, so the first pendingState and onAction stay captured even if new ones
                // are passed in.
                val onStateChange = remember { StatePairCallback(pendingState, onAction, 1) }
                HomeContent(entry as CollectionsViewModel, onOpen, onBack, onHistoryItem, onStateChange, appContainer.preferences.baseUrl(), appContainer.imageLoader, inset, null)
            }
            else -> {
                val playbackController = appContainer.playbackController
                // Callbacks use variant 1 here and variant 0 on the home branch.
                val onOpen = remember(host) { NavControllerCallback(host, 1) }
                val onHistoryItem = remember(appContainer) { HistoryPlaybackCallback(appContainer, 1) }
                // Also unkeyed, with variant 2 here against 1 on the home branch.
                val onStateChange = remember { StatePairCallback(pendingState, onAction, 2) }
                PlaylistScreen(entry as PlaylistViewModel, playbackController, onOpen, onHistoryItem, onStateChange, inset, null)
            }
        }
    }
}

/** The discover destination. */
@Composable
fun CollectionsNavDestinationContent(
    shell: CollectionsViewModel,
    navController: NavController,
    container: AppContainer,
    bottomBarHeight: Dp,
    unreadState: MutableState<*>,
    offlineState: MutableState<*>,
) = NavDestinationContent(shell, navController, container, bottomBarHeight.value, unreadState, offlineState).Content()

/** The library destination. */
@Composable
fun PlaylistsNavDestinationContent(
    libraryRepository: PlaylistViewModel,
    container: AppContainer,
    navController: NavController,
    bottomBarHeight: Dp,
    unreadState: MutableState<*>,
    offlineState: MutableState<*>,
) = NavDestinationContent(libraryRepository, container, navController, bottomBarHeight.value, unreadState, offlineState).Content()
