/*
 * Turns each player effect or error into paywall text through a throwaway OfflineMessageUpdater,
 * with kind 0 for a PlaybackTrack and 1 otherwise. Its error state is dropped, and an event that
 * writes no message emits an empty string.
 */
package app.home

import androidx.compose.runtime.mutableStateOf
import com.dalvifen.sleep.player.PlaybackTrack
import com.dalvifen.sleep.player.PlayerController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/** Preview ends and offline restrictions as the paywall text that [OfflineMessageUpdater] gives them. */
val PlayerController.lockedEvents: Flow<String>
    get() = merge(effects, errors).map { event ->
        val message = mutableStateOf<String?>(null)
        OfflineMessageUpdater(mutableStateOf(null), message, if (event is PlaybackTrack) 0 else 1).emit(event)
        message.value.orEmpty()
    }
