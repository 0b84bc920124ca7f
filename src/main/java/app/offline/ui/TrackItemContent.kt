/*
 * Builds the vault tab. OfflineCacheSection collects the repository's entry flow, checks the
 * offline entitlement, derives the ready list and the downloading count, and lays them out as a
 * lazy list: one storage summary item followed by one row per entry. Each row goes through
 * TrackItemContent, which hands VaultTrackItem callable objects capturing the lock state, the
 * repository and the track. One lockState value is shared by the summary badge, every row's lock
 * flag and the retry and play actions.
 */
package app.offline.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import app.sleep.ui.Section
import com.dalvifen.sleep.data.local.SessionStore
import com.dalvifen.sleep.data.remote.UserSummaryDto
import com.dalvifen.sleep.player.verifyVaultEntitlement
import text.messageFor
import androidx.compose.runtime.remember
import app.collection.ui.PlayVaultTrackAction
import vault.ActionCallback
import app.vault.ui.VaultTrackItem
import com.dalvifen.sleep.data.vault.VaultRepository
import com.dalvifen.sleep.data.vault.VaultTrackEntity
import com.dalvifen.sleep.player.PlayerController

/**
 * Each callback is remembered on exactly the values it captures, so a new callable is built only
 * when those inputs change. onCancel and onDelete depend only on vault and track.
 */
@Composable
fun TrackItemContent(
    entries: List<VaultTrackEntity>,
    lockState: ActionCallback,
    onLocked: (String) -> Unit,
    readyTracks: List<VaultTrackEntity>,
    player: PlayerController,
    vault: VaultRepository,
    index: Int
) {
    // index must lie within entries, or the lookup throws IndexOutOfBoundsException.
    val track = entries[index]
    // Any ActionCallback other than ok marks the row locked.
    VaultTrackItem(
        track = track,
        isLocked = lockState !is ActionCallback.ok,
        onClick = remember(lockState, onLocked, readyTracks, track, player) { PlayVaultTrackAction(lockState, onLocked, readyTracks, player, track) },
        onRetry = remember(lockState, onLocked, vault, track) { VaultTrackSaver(lockState, onLocked, vault, track) },
        onCancel = remember(vault, track) { TrackJobCanceller(vault, track, 0) },
        onDelete = remember(vault, track) { TrackJobCanceller(vault, track, 1) }
    )
}

/** Stops the track's download if one runs and removes its vault entry (kind 0 cancel, kind 1 delete). */
class TrackJobCanceller(private val vault: VaultRepository, private val track: VaultTrackEntity, private val kind: Int) : () -> Unit {
    override fun invoke() = vault.delete(track.trackId)
}

/** Downloads a failed track again while offline access holds; otherwise tells why it is locked. */
class VaultTrackSaver(
    private val lockState: ActionCallback,
    private val notifier: (String) -> Unit,
    private val vault: VaultRepository,
    private val track: VaultTrackEntity,
) : () -> Unit {
    override fun invoke() {
        // lockState is the value captured when the saver was built. For any non-ok state, the user
        // gets messageFor's text through notifier and retry is not called.
        if (lockState is ActionCallback.ok) vault.retry(track) else notifier(messageFor(lockState))
    }
}

object CollectionScreen {
    /**
     * The vault tab: storage use and every cached track with its status. Ready tracks play from
     * the vault while the offline entitlement holds; the check runs again when the user or the
     * list changes.
     */
    @Composable
    @JvmStatic
    @JvmName("OfflineCacheSection")
    fun OfflineCacheSection(
        vault: VaultRepository,
        session: SessionStore,
        player: PlayerController,
        user: UserSummaryDto?,
        onLocked: (String) -> Unit,
        bottomInset: Dp,
        modifier: Modifier?,
    ) {
        // The list starts empty until the flow emits, so the first frame shows zero counts and no
        // rows.
        val entries by vault.entries.collectAsState(emptyList())
        // The check reruns only when user or entries change, so a session change alone does not
        // refresh lockState.
        val lockState = remember(user, entries) { verifyVaultEntitlement(session) }
        // Both lists are recomputed on every recomposition. Queued and downloading entries both
        // count toward the downloading figure.
        val ready = entries.filter { it.status == VaultTrackEntity.STATUS_READY }
        val downloading = entries.count {
            it.status == VaultTrackEntity.STATUS_QUEUED || it.status == VaultTrackEntity.STATUS_DOWNLOADING
        }
        // A null modifier falls back to a plain Modifier, and status bar padding is added after
        // the caller's modifiers. bottomInset pads below the last row.
        LazyColumn(
            modifier = (modifier ?: Modifier).statusBarsPadding(),
            contentPadding = PaddingValues(start = 20.dp, top = 12.dp, end = 20.dp, bottom = bottomInset),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // The fixed key "storage" shares the key space with the trackIds used below, so no
            // trackId may equal it.
            item(key = "storage") {
                Section(contentPadding = PaddingValues(18.dp)) {
                    // Used storage sums plaintextSizeBytes over ready tracks only, so partial
                    // downloads are not counted. For example, ready tracks of 2 MB and 3 MB show 5
                    // MB.
                    StorageStatusContent(ready.size, downloading, ready.sumOf { it.plaintextSizeBytes }, lockState is ActionCallback.ok)
                }
            }
            // Keying by trackId keeps each row's remembered callbacks with its track when the list
            // reorders. LazyColumn throws on duplicate keys, so trackIds must be unique.
            items(entries.size, key = { entries[it].trackId }) { index ->
                TrackItemContent(entries, lockState, onLocked, ready, player, vault, index)
            }
        }
    }
}
