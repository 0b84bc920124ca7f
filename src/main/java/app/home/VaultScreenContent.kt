/*
 * Composes the offline vault tab. The offline cache section gets the download repository,
 * preferences and player from the container, the current user, the inset, and a callback over the
 * unlock-error and paywall-reason states.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import app.offline.ui.CollectionScreen
import app.shell.StatePairCallback
import app.container.AppDependencies
import com.dalvifen.sleep.data.remote.UserSummaryDto

/**
 * Holds the destination's arguments, and VaultNavDestinationContent creates a new one on every
 * composition and calls Content at once.
 */
class VaultScreenContent(
    val appContainer: AppDependencies,
    val inset: Dp,
    val userState: MutableState<UserSummaryDto?>,
    val unlockErrorState: MutableState<*>,
    val paywallReasonState: MutableState<*>,
) {
    @Composable
    fun Content() {
        // Reading the value during composition subscribes to it, so a new user recomposes the
        // section.
        val user = userState.value
        // Unkeyed, so the first unlockErrorState and paywallReasonState are kept.
        val onRequireVip = remember { StatePairCallback(unlockErrorState, paywallReasonState, 3) }
        // A null user is passed on as it is.
        CollectionScreen.OfflineCacheSection(appContainer.downloadRepository, appContainer.preferences, appContainer.playbackController, user, onRequireVip, inset, null)
    }
}

/** The offline vault destination. */
@Composable
fun VaultNavDestinationContent(
    container: AppDependencies,
    bottomBarHeight: Dp,
    userState: MutableState<UserSummaryDto?>,
    unlockErrorState: MutableState<*>,
    paywallReasonState: MutableState<*>,
) = VaultScreenContent(container, bottomBarHeight, userState, unlockErrorState, paywallReasonState).Content()
