package app.offline.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.collection.ui.PlayTrackAction
import app.vault.lock.VaultLockState
import app.vault.ui.VaultTrackItem
import com.dalvifen.sleep.data.vault.VaultDao
import com.dalvifen.sleep.data.vault.VaultTrackEntity
import com.dalvifen.sleep.player.PlaybackController

@Composable
fun TrackItemContent(
    collections: List<VaultTrackEntity>,
    lockState: VaultLockState,
    vault: Callback,
    prefs: List<LibraryCollection>,
    playback: PlaybackController,
    dao: VaultDao,
    index: Int
) {
    // index must lie within collections, or the lookup throws IndexOutOfBoundsException.
    val track = collections[index]
    // Each callback is remembered under the inputs it captures, so it is rebuilt only when one of
    // those inputs changes.
    VaultTrackItem(
        track = track,
        isLocked = lockState is VaultLockState.Locked,
        onClick = remember(lockState, vault, prefs, track, playback) { PlayTrackAction(lockState, vault, prefs, playback, track) },
        onSave = remember(dao, track) { TrackJobCanceller(dao, track, 0) },
        onCancel = remember(lockState, vault, dao, track) { VaultTrackSaver(lockState, vault, dao, track) },
        onRetry = remember(dao, track) { TrackJobCanceller(dao, track, 1) }
    )
}
