/*
 * Wires the full player and the queue sheet to the PlayerController. PlayerOverlay owns the sleep
 * sheet's visibility and hands it to four remembered timer handlers, while FullPlayer gets direct
 * controller references for play, pause and seeking. A queue tap in either screen reloads the
 * current queue from the tapped index.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.container.AppDependencies
import app.player.FullPlayer
import app.player.ShowQueueSheet
import app.sleep.ui2.PlaybackStopAction
import app.sleep.ui2.SleepTimerMinutesHandler
import com.dalvifen.sleep.player.PlayerController
import com.dalvifen.sleep.player.PlayerUiState

/**
 * The full player over the home shell: [onCollapse] closes it, [onShowQueue] opens the queue; the
 * sleep timer runs through the sleep sheet's handlers, a queue jump reloads the queue at that track.
 */
@Composable
fun PlayerOverlay(
    state: PlayerUiState,
    playbackController: PlayerController,
    onCollapse: () -> Unit,
    onShowQueue: () -> Unit,
    modifier: Modifier?,
) {
    // Remembered without keys, so the sheet's open state survives recomposition but resets when
    // the overlay leaves composition.
    val sleepSheetVisible = remember { mutableStateOf(false) }
    // Keyed on the controller, so a different controller builds new handlers, while all four
    // handlers share the same visibility state. Kind 0 is bound as startSleep and kind 1 as
    // extendSleep.
    val startSleep = remember(playbackController) { SleepTimerMinutesHandler(playbackController, sleepSheetVisible, 0) }
    val extendSleep = remember(playbackController) { SleepTimerMinutesHandler(playbackController, sleepSheetVisible, 1) }
    val sleepOff = remember(playbackController) { PlaybackStopAction(playbackController, sleepSheetVisible, 0) }
    val sleepEndOfTrack = remember(playbackController) { PlaybackStopAction(playbackController, sleepSheetVisible, 1) }
    // The sleep minutes are read from the controller once per composition, and the queue lambda
    // uses the queue of the state this composition received.
    FullPlayer(
        state,
        playbackController.getSleepTimerMinutes(),
        onCollapse,
        onShowQueue,
        playbackController::togglePlayPause,
        playbackController::seekBy,
        playbackController::seekTo,
        { index -> playbackController.loadTracks(state.queue, index, 0L) },
        { minutes -> startSleep(minutes) },
        { minutes -> extendSleep(minutes) },
        { sleepOff() },
        { sleepEndOfTrack() },
        sleepSheetVisible,
        modifier ?: Modifier,
    )
}

/** [PlayerOverlay] as the home shell calls it. */
@Composable
fun PlayerScreen(container: AppDependencies, playerState: PlayerUiState, onClose: () -> Unit, onShowQueue: () -> Unit) =
    PlayerOverlay(playerState, container.playbackController, onClose, onShowQueue, null)

/** The queue sheet: tapping a track plays the queue from it. */
@Composable
fun QueueScreen(container: AppDependencies, playerState: PlayerUiState, onClose: () -> Unit) =
    ShowQueueSheet(
        playerState.queue,
        playerState.currentIndex,
        { index -> container.playbackController.loadTracks(playerState.queue, index, 0L) },
        onClose,
    )
