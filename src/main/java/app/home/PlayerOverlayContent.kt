/*
 * Builds the player overlay inside an AnimatedVisibilityScope from the current player state,
 * handing it the playback controller and two state-bound callbacks. Reading playerState.value in
 * Content makes the overlay recompose whenever the player state changes.
 */
package app.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.overlay.StateAction
import app.container.AppDependencies
import com.dalvifen.sleep.player.PlayerUiState

class PlayerOverlayContent(
    val appContainer: AppDependencies,
    val showFullPlayer: MutableState<*>,
    val showQueue: MutableState<*>,
    val playerState: MutableState<PlayerUiState>,
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        val state = playerState.value
        val playbackController = appContainer.playbackController
        // Rebuilt only when a different state object is passed.
        val onCollapse = remember(showFullPlayer) { StateAction(showFullPlayer, 14) }
        val onShowQueue = remember(showQueue) { StateAction(showQueue, 15) }
        PlayerOverlay(state, playbackController, onCollapse, onShowQueue, null)
    }
}
