package app.collection.ui

import com.dalvifen.sleep.data.remote.CollectionDetailDto
import com.dalvifen.sleep.data.remote.TrackDto
import com.dalvifen.sleep.data.vault.VaultTrackEntity
import com.dalvifen.sleep.player.PlayerController
import com.dalvifen.sleep.player.PlayerUiState as PlayerState
import L.*
import app.collection.ui.CacheTrackAction as TrackSelectLambda
import app.collection.ui.LibraryViewModel as CollectionViewModel
import app.collection.ui.NotificationAction as TrackStateActionLambda
import app.collection.ui.PlayTrackAction as PlayClickLambda
import app.collection.ui.TaskAction as TrackActionLambda

/**
 * Content of one row in a track list; the index passed in selects the track from trackIds.
 */
class TrackRowContentLambda(
    @JvmField val trackIds: List<*>,
    @JvmField val collection: CollectionDetailDto,
    @JvmField val autoPlay: Boolean,
    @JvmField val onTrackClick: (String) -> Unit,
    @JvmField val playbackActions: CollectionViewModel,
    @JvmField val player: PlayerController,
    @JvmField val playerState: L.b0_2,
    @JvmField val vaultState: L.b0_2,
    @JvmField val downloadState: L.b0_2,
) : kotlin.jvm.internal.Lambda<Any?>(4), K3.g_2 {
    override fun invoke(
        o: Any?,
        o1: Any?,
        o2: Any?,
        o3: Any?
    ): Any {
        val trackRowContentArgument = o as u.d_2
        val index = (o1 as Number).toInt()
        val composer = o2 as L.p_2
        val changed = (o3 as Number).toInt()
        var dirty = changed
        // When the caller supplies no change bits for an argument, ask the composer and record 4
        // (changed) or 2 (unchanged); index uses 32 and 16.
        if ((changed and 6) == 0) {
            dirty = dirty or if (composer.f(trackRowContentArgument)) 4 else 2
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.d(index)) 32 else 16
        }
        // Skips the whole row only when the masked bits say the arguments are unchanged and the
        // composer allows skipping.
        if ((dirty and 0x93) == 146 && composer.B()) {
            composer.P()
        } else {
            // index must be within trackIds, and every element must be a TrackDto.
            val track = trackIds[index] as TrackDto
            composer.V(-445093142)
            val currentTrack = (playerState.value as PlayerState).currentTrack
            // With no current track, no row counts as current.
            val isCurrentTrack = if (currentTrack != null) currentTrack.id == track.id else false
            val isInVault = (vaultState.value as CollectionDetailUiState).favoriteTrackIds.contains(track.id)
            val vaultEntity = (vaultState.value as CollectionDetailUiState).vaultDownloads.get(track.id) as VaultTrackEntity?
            val trackNumber = index + 1
            val collection = this.collection
            val isFreeTrack = collection.isFree
            // Playing is reported only for the row of the current track.
            val isPlaying = isCurrentTrack && (playerState.value as PlayerState).isPlaying

            composer.V(401307545)
            val onTrackClick = this.onTrackClick
            val playbackActions = this.playbackActions
            val playChanged = composer.f(track) or composer.f(onTrackClick) or composer.h(playbackActions) or
                composer.h(collection) or composer.h(player)
            // Each callback block keeps the stored lambda and rebuilds it only when one of its
            // captured inputs changed or nothing is stored yet (L.l_2.a). Each V(...)/p(false)
            // pair brackets one such group.
            var onPlay = composer.K()
            val empty = L.l_2.a
            if (playChanged || onPlay == empty) {
                val result = PlayClickLambda(track, onTrackClick, playbackActions, collection, player)
                composer.f0(result)
                onPlay = result
            }
            val currentPlaybackLambda = onPlay as K3.a_2
            composer.p(false)

            composer.V(401362697)
            val downloadChanged = composer.h(playbackActions) or composer.f(track)
            var onDownload = composer.K()
            // Rebuilt only when playbackActions or track changed; onTrackClick and collection are
            // not inputs here.
            if (downloadChanged || onDownload == empty) {
                onDownload = TrackActionLambda(playbackActions, 0, track)
                composer.f0(onDownload)
            }
            val onDownloadLambda = onDownload as K3.a_2
            composer.p(false)

            composer.V(401365858)
            val stateChanged = composer.h(playbackActions) or composer.f(track)
            var onEncrypt = composer.K()
            if (stateChanged || onEncrypt == empty) {
                onEncrypt = TrackStateActionLambda(playbackActions, track, downloadState, 0)
                composer.f0(onEncrypt)
            }
            val shouldDownloadState = onEncrypt as K3.a_2
            composer.p(false)

            composer.V(401372813)
            val autoPlay = this.autoPlay
            val clickChanged = composer.g(autoPlay) or composer.f(onTrackClick) or composer.h(playbackActions) or
                composer.f(track)
            var onClick = composer.K()
            // autoPlay is an input, so toggling it replaces the click lambda.
            if (clickChanged || onClick == empty) {
                onClick = TrackSelectLambda(autoPlay, onTrackClick, playbackActions, track)
                composer.f0(onClick)
            }
            val onClickEventFunction = onClick as K3.a_2
            composer.p(false)

            CollectionComponents.TrackRow(
                trackNumber,
                track,
                isFreeTrack,
                this.autoPlay,
                isCurrentTrack,
                isPlaying,
                isInVault,
                vaultEntity,
                currentPlaybackLambda,
                onDownloadLambda,
                shouldDownloadState,
                onClickEventFunction,
                composer,
                0,
                0,
            )
            composer.p(false)
        }
        return w3.z_2.a
    }
}
