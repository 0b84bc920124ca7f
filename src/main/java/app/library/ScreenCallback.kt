/*
 * One function class that stands in for seven unrelated screen callbacks. These are renaming a
 * playlist, playing a track from a playlist or from favourites, filling the notifications list,
 * jumping within the player queue, re-reading whether notifications are enabled on resume, and
 * storing feedback text. The primary constructor stores three captured values and a case index.
 * invoke switches on the index and casts its argument and the captured values to that case's
 * types. The two secondary constructors put their arguments into the slots their case reads.
 */
package app.library

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.notifications.NotificationListItem
import app.notifications.ui.NotificationsUiState
import app.notifications.NotificationsViewModel
import app.profile.ProfileUiState
import app.profile.AccountViewModel
import app.sleep.compose.SleepUiUtils
import com.dalvifen.sleep.data.remote.PlaylistDetailDto
import com.dalvifen.sleep.data.remote.PlaylistDto
import com.dalvifen.sleep.data.remote.TrackDto
import com.dalvifen.sleep.player.PlayerController
import com.dalvifen.sleep.player.PlayerUiState
import kotlinx.coroutines.launch

/**
 * Single-argument callback shared by several screens; [caseIndex] selects which
 * action runs and how the captured values are read.
 */
class ScreenCallback(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * The view model is stored as firstArg, the click callback as secondArg and the state as
     * thirdArg, which is the order case 3 casts them in.
     */
    constructor(
        uiState: MutableState<NotificationsUiState>,
        viewModel: NotificationsViewModel,
        onNotificationClick: (Any?) -> Any?,
    ) : this(viewModel, onNotificationClick, uiState, 3)

    /**
     * The state arguments are swapped: uiState goes to secondArg and feedbackText to thirdArg.
     * Index 6 has no case of its own, so it runs the else branch.
     */
    constructor(
        viewModel: AccountViewModel,
        feedbackText: MutableState<String?>,
        uiState: MutableState<ProfileUiState>,
    ) : this(viewModel, uiState, feedbackText, 6)

    /**
     * Casts to generic MutableState types are not checked at run time. A state holding the wrong
     * value type only fails later, when its value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        // Each case casts the captured values to fixed types. Values that don't match the case
        // index throw ClassCastException when the lambda is invoked, not when it is built. Any
        // index other than 0–5 runs the text branch.
        when (caseIndex) {
            // name: String ->
            0 -> {
                // All of these casts run before the rename is launched, so a wrong captured type
                // fails here with nothing started.
                val name = p1 as String
                val playlistId = (secondArg as PlaylistDto).id
                val viewModel = firstArg as LibraryViewModel
                // The rename runs asynchronously, but the dialog state is cleared at once, before
                // the rename finishes.
                viewModel.viewModelScope.launch { viewModel.renamePlaylist(playlistId, name) }
                (thirdArg as MutableState<PlaylistDto?>).value = null
            }
            // track: TrackDto ->
            1 -> {
                // Case 1 reads the playlist from firstArg and the controller from secondArg, while
                // case 2 uses other slots. Whoever builds the callback must match the layout of
                // that case.
                val track = p1 as TrackDto
                SleepUiUtils.playUnlockedTracks(
                    (firstArg as PlaylistDetailDto).tracks,
                    track,
                    secondArg as PlayerController,
                    thirdArg as (Any?) -> Any?,
                )
            }
            // track: TrackDto ->
            2 -> {
                val track = p1 as TrackDto
                // Favourites are read from the state at click time, so playback uses the latest
                // favourite list rather than the one present at construction.
                SleepUiUtils.playUnlockedTracks(
                    (thirdArg as MutableState<LibraryUiState>).value.favoriteTracks,
                    track,
                    firstArg as PlayerController,
                    secondArg as (Any?) -> Any?,
                )
            }
            // LazyListScope ->
            3 -> {
                // Case 3 is the LazyColumn content builder: the error item goes first, then one
                // item per notification.
                val scope = p1 as LazyListScope
                val state = thirdArg as MutableState<NotificationsUiState>
                val viewModel = firstArg as NotificationsViewModel
                val onNotificationClick = secondArg as (Any?) -> Any?
                val errorMessage = state.value.errorMessage
                // isNullOrBlank also hides an error made only of whitespace.
                if (!errorMessage.isNullOrBlank()) {
                    // This fixed key shares the lazy list with notification ids. All keys must be
                    // unique, so no notification id may equal it, and duplicate ids make the list
                    // throw.
                    scope.item(key = "notifications_inline_error") {
                        Text(
                            text = errorMessage,
                            color = MaterialTheme.colorScheme.error,
                        )
                    }
                }
                val notifications = state.value.notifications
                scope.items(notifications, key = { it.id }) { notification ->
                    NotificationListItem(
                        notification = notification,
                        viewModel = viewModel,
                        onOpen = { onNotificationClick(notification) },
                    )
                }
            }
            // indexInQueue: Int ->
            4 -> {
                // For example, tapping the third queue entry passes 2, and the controller reloads
                // the whole queue starting there.
                val indexInQueue = p1 as Int
                // The whole current queue is reloaded, starting at the chosen index from position
                // 0L. The flag is reset afterwards.
                val queue = (secondArg as PlayerUiState).queue
                (firstArg as PlayerController).loadTracks(queue, indexInQueue, 0L)
                (thirdArg as MutableState<Boolean>).value = false
            }
            // DisposableEffectScope ->
            5 -> {
                // Case 5 is a DisposableEffect body. It registers on entry and must return the
                // result of onDispose.
                val scope = p1 as DisposableEffectScope
                val context = secondArg as Context
                val notificationsEnabled = thirdArg as MutableState<Boolean>
                val observer =
                    LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_RESUME) {
                            // The value is re-read on every resume, so a change made in system
                            // settings while the app was away shows up on return.
                            notificationsEnabled.value =
                                NotificationManagerCompat.from(context).areNotificationsEnabled()
                        }
                    }
                val lifecycleOwner = firstArg as LifecycleOwner
                // addObserver brings a new observer up to the owner's current state. An owner that
                // is already resumed therefore delivers ON_RESUME at once, and the flag is
                // refreshed on entry too.
                lifecycleOwner.lifecycle.addObserver(observer)
                // The observer is removed when the effect leaves. This is the only branch that
                // returns something other than Unit.
                return scope.onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }
            // text: String ->
            else -> {
                // The typed text is always stored. clearError runs only while an error is shown,
                // so ordinary typing does not call it on every change.
                val text = p1 as String
                (thirdArg as MutableState<String?>).value = text
                // A new input clears a previously shown feedback error.
                if ((secondArg as MutableState<ProfileUiState>).value.feedbackError != null) {
                    (firstArg as AccountViewModel).clearError()
                }
            }
        }
        return Unit
    }
}
