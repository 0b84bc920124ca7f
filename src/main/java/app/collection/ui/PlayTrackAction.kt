/*
 * Starts playback when a track is tapped, either from the remote collection or from vault entries
 * saved offline. Each action builds a playback queue, finds the tapped track's index in it, and
 * hands both to loadTracks starting at position 0. Locked or not-ready remote tracks, and vault
 * access that is not granted, only produce a message.
 */
package app.collection.ui

import com.dalvifen.sleep.data.remote.CollectionDetailDto
import com.dalvifen.sleep.data.remote.TrackDto
import com.dalvifen.sleep.data.vault.VaultTrackEntity
import com.dalvifen.sleep.player.PlayerController
import com.dalvifen.sleep.player.PlaybackTrack
import mapping.toPlaybackTrack
import vault.ActionCallback as VaultAccess
import vault.ActionCallback.ok as VaultAccessGranted

class PlayTrackAction(
    private val track: TrackDto,
    private val notifier: (String) -> Unit,
    private val viewModel: CollectionViewModel,
    private val detail: CollectionDetailDto,
    private val player: PlayerController
) : () -> Unit {
    override fun invoke() {
        when {
            track.accessMode == "locked" -> {
                notifier("开通会员解锁该音轨")
            }
            track.transcodeStatus == "ready" -> {
                val canonical = detail
                val queue = canonical.tracks
                    .filter { it.accessMode != "locked" && it.transcodeStatus == "ready" }
                // The index is found in the filtered queue, not in detail.tracks. With tracks [A
                // locked, B, C] and C tapped, the queue is [B, C] and the start is 1. An id that
                // is not found falls back to 0.
                val startIndex = queue.indexOfFirst { it.id == track.id }.takeIf { it >= 0 } ?: 0
                player.loadTracks(
                    tracks = queue.map { it.toPlaybackTrack(canonical.id, canonical.title) },
                    startIndex = startIndex,
                    startPositionMs = 0L
                )
            }
            else -> {
                viewModel.showMessage("音频正在转码中，请稍后再试")
            }
        }
    }
}

class PlayVaultTrackAction(
    private val access: VaultAccess,
    private val notifier: (String) -> Unit,
    private val vaultTracks: List<VaultTrackEntity>,
    private val player: PlayerController,
    private val selected: VaultTrackEntity
) : () -> Unit {
    override fun invoke() {
        if (access is VaultAccessGranted) {
            val queue = vaultTracks.map { entity ->
                PlaybackTrack(
                    entity.trackId,
                    entity.collectionId,
                    entity.collectionTitle,
                    entity.title,
                    entity.durationSec,
                    // Infinite or NaN gain falls back to 0
                    entity.replayGainDb.takeIf { it.isFinite() } ?: 0.0f,
                    "vip",
                    null,
                    false
                )
            }
            // The index is searched in vaultTracks, which maps one-to-one onto queue, so positions
            // match. An empty list skips loading below.
            val startIndex = vaultTracks.indexOfFirst { it.trackId == selected.trackId }.takeIf { it >= 0 } ?: 0
            if (queue.isNotEmpty()) {
                player.loadTracks(
                    tracks = queue,
                    startIndex = startIndex,
                    startPositionMs = 0L
                )
            }
        } else {
            // The text for a denied access state comes from the player.
            notifier(player.offlineMessageFor(access))
        }
    }
}
