/*
 * Renders either the home screen or the playlist screen from one class, the choice fixed by which
 * public constructor builds it: a CollectionsViewModel gives variant 0, a LibraryViewModel variant
 * 1. The private constructor stores the view model as a plain ViewModel and Content casts it back
 * by variant, so the variant and the view model's real class must stay in step. The two top-level
 * composables pass the bottom bar height's Dp value as a raw float, then call Content at once.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.content.CollectionsViewModel
import app.content.HomeContent
import app.library.LibraryViewModel
import app.shell.StatePairCallback
import app.container.AppDependencies

/**
 * The view model is kept untyped; variant is the only record of which subclass it is.
 */
class NavDestinationContent private constructor(
    val variant: Int,
    val appContainer: AppDependencies,
    val viewModel: ViewModel,
    val inset: Float,
    val unlockErrorState: MutableState<*>,
    val paywallReasonState: MutableState<*>,
    val navController: NavController,
) {
    /**
     * Tags the instance as variant 0, the home branch of Content.
     */
    constructor(
        viewModel: CollectionsViewModel,
        navController: NavController,
        appContainer: AppDependencies,
        inset: Float,
        unlockErrorState: MutableState<*>,
        paywallReasonState: MutableState<*>,
    ) : this(0, appContainer, viewModel, inset, unlockErrorState, paywallReasonState, navController)

    /**
     * Tags the instance as variant 1, which reaches the playlist branch of Content.
     */
    constructor(
        viewModel: LibraryViewModel,
        appContainer: AppDependencies,
        navController: NavController,
        inset: Float,
        unlockErrorState: MutableState<*>,
        paywallReasonState: MutableState<*>,
    ) : this(1, appContainer, viewModel, inset, unlockErrorState, paywallReasonState, navController)

    // Variant 0 shows the home screen, any other the playlist screen.
    @Composable
    fun Content() {
        when (variant) {
            0 -> {
                // Keyed on navController or appContainer, so these callbacks are rebuilt when either
                // changes.
                val onOpen = remember(navController) { ShellNavigationAdapter(navController, 0) }
                val onOpenNotifications = remember(navController) { NavControllerAction(navController, 0) }
                // Variant 0 makes invoke resume the tapped history item through appContainer.
                val onHistoryItem = remember(appContainer) { HistoryPlaybackCallback(appContainer, 0) }
                // Unkeyed, so the first unlockErrorState and paywallReasonState stay captured even if new ones
                // are passed in.
                val onRequireVip = remember { StatePairCallback(unlockErrorState, paywallReasonState, 1) }
                // The inset is the bottom bar height in dp units as a float, e.g. 56.dp arrives as
                // 56f.
                HomeContent(viewModel as CollectionsViewModel, onOpen, onOpenNotifications, onHistoryItem, onRequireVip, appContainer.preferences.baseUrl(), appContainer.httpClient, inset, null)
            }
            else -> {
                val playbackController = appContainer.playbackController
                val onOpen = remember(navController) { ShellNavigationAdapter(navController, 1) }
                // Variant 1 takes the same history branch of invoke as variant 0.
                val onHistoryItem = remember(appContainer) { HistoryPlaybackCallback(appContainer, 1) }
                // Also unkeyed, so later state objects passed in are not picked up.
                val onRequireVip = remember { StatePairCallback(unlockErrorState, paywallReasonState, 2) }
                PlaylistScreen(viewModel as LibraryViewModel, playbackController, onOpen, onHistoryItem, onRequireVip, inset, null)
            }
        }
    }
}

/** The discover destination. */
@Composable
fun CollectionsNavDestinationContent(
    collectionsViewModel: CollectionsViewModel,
    navController: NavController,
    container: AppDependencies,
    bottomBarHeight: Dp,
    unlockErrorState: MutableState<*>,
    paywallReasonState: MutableState<*>,
) = NavDestinationContent(collectionsViewModel, navController, container, bottomBarHeight.value, unlockErrorState, paywallReasonState).Content()

/** The library destination. */
@Composable
fun PlaylistsNavDestinationContent(
    libraryViewModel: LibraryViewModel,
    container: AppDependencies,
    navController: NavController,
    bottomBarHeight: Dp,
    unlockErrorState: MutableState<*>,
    paywallReasonState: MutableState<*>,
) = NavDestinationContent(libraryViewModel, container, navController, bottomBarHeight.value, unlockErrorState, paywallReasonState).Content()
