/*
 * Renders one row of a lazy track list from the row index that the lazy list passes in. The row
 * reads the shared player state and the collection detail state, and from them works out whether
 * the track is current, playing, favorited and downloaded. It builds four click actions (play,
 * favorite, add, cache), each remembered in its own replace group and rebuilt only when its
 * captured inputs change. Everything is then passed to CollectionComponents.TrackRow. playerState
 * must hold a PlayerUiState and detailState a CollectionDetailUiState, or the casts fail.
 */
package app.collection.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.dalvifen.sleep.data.remote.CollectionDetailDto
import com.dalvifen.sleep.data.remote.TrackDto
import com.dalvifen.sleep.data.vault.VaultTrackEntity
import com.dalvifen.sleep.player.PlayerController
import com.dalvifen.sleep.player.PlayerUiState

/**
 * Content of one row in a track list; the index passed in selects the track from tracks.
 */
class TrackRowContentLambda(
    @JvmField val tracks: List<*>,
    @JvmField val collection: CollectionDetailDto,
    @JvmField val isVip: Boolean,
    @JvmField val onRequireVip: (String) -> Unit,
    @JvmField val viewModel: CollectionViewModel,
    @JvmField val player: PlayerController,
    @JvmField val playerState: MutableState<Any?>,
    @JvmField val detailState: MutableState<Any?>,
    @JvmField val selectedTrack: MutableState<Any?>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * The lazy list calls this once per visible item with its LazyItemScope, the item index, the
     * Composer and the change flags.
     */
    override fun invoke(
        scope: Any?,
        indexArg: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any {
        val itemScope = scope as LazyItemScope
        val index = (indexArg as Number).toInt()
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        var dirty = changed
        // If the caller left the scope's change bits unset (mask 6), the composer is asked
        // directly. It records 4 for changed or 2 for unchanged.
        if ((changed and 6) == 0) {
            dirty = dirty or if (composer.changed(itemScope)) 4 else 2
        }
        // The index is handled the same way in bits 0x30: 32 means changed and 16 means unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Skipping needs dirty masked with 0x93 to equal 146, i.e. 2 (scope same), 16 (index same)
        // and 128 set with bit 0 clear, plus a skipping composer. If any of these fails, the row
        // is rebuilt.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must be within tracks, and every element must be a TrackDto.
            val track = tracks[index] as TrackDto
            composer.startReplaceGroup(-445093142)
            // currentTrack may be null when nothing is loaded, and in that case no row is current.
            val currentTrack = (playerState.value as PlayerUiState).currentTrack
            val isCurrentTrack = if (currentTrack != null) currentTrack.id == track.id else false
            // Favorite and download lookups are keyed by the track id, so rows showing the same id
            // share the same flags.
            val isFavorited = (detailState.value as CollectionDetailUiState).favoriteTrackIds.contains(track.id)
            val vaultEntity = (detailState.value as CollectionDetailUiState).vaultDownloads.get(track.id)
            // The display number is 1-based. For example, index 0 shows as track 1.
            val trackNumber = index + 1
            val collection = this.collection
            // isFreeTrack comes from the collection, not the track, so every row in one list
            // receives the same value.
            val isFreeTrack = collection.isFree
            // A row counts as playing only if it is the current track and the player reports
            // isPlaying. A paused current track shows isCurrentTrack true and isPlaying false.
            val isPlaying = isCurrentTrack && (playerState.value as PlayerUiState).isPlaying

            composer.startReplaceGroup(401307545)
            val onRequireVip = this.onRequireVip
            val viewModel = this.viewModel
            // All five checks run because or does not short-circuit. That keeps the number of
            // slots read per pass fixed, which later rememberedValue calls depend on.
            val playChanged = composer.changed(track) or composer.changed(onRequireVip) or composer.changedInstance(viewModel) or
                composer.changedInstance(collection) or composer.changedInstance(player)
            // Each callback block keeps the stored lambda and rebuilds it only when one of its
            // captured inputs changed or nothing is stored yet (Composer.Empty). Each
            // startReplaceGroup/endReplaceGroup pair brackets one such group.
            var onPlay = composer.rememberedValue()
            val empty = Composer.Empty
            if (playChanged || onPlay == empty) {
                val result = PlayTrackAction(track, onRequireVip, viewModel, collection, player)
                composer.updateRememberedValue(result)
                onPlay = result
            }
            val onPlayLambda = onPlay as () -> Any?
            composer.endReplaceGroup()

            composer.startReplaceGroup(401362697)
            val favoriteChanged = composer.changedInstance(viewModel) or composer.changed(track)
            var onToggleFavorite = composer.rememberedValue()
            // Rebuilt only when viewModel or track changed; onRequireVip and collection are
            // not inputs here.
            if (favoriteChanged || onToggleFavorite == empty) {
                // TaskAction receives kind 0. Only viewModel and track are its inputs, so changes
                // to other fields reuse the stored action.
                onToggleFavorite = TaskAction(viewModel, 0, track)
                composer.updateRememberedValue(onToggleFavorite)
            }
            val onToggleFavoriteLambda = onToggleFavorite as () -> Any?
            composer.endReplaceGroup()

            composer.startReplaceGroup(401365858)
            val addChanged = composer.changedInstance(viewModel) or composer.changed(track)
            var onAddToPlaylist = composer.rememberedValue()
            if (addChanged || onAddToPlaylist == empty) {
                // selectedTrack is captured when the action is built but is not checked by
                // addChanged. The MutableState object itself is what gets captured, so the action
                // reads its latest value through it.
                onAddToPlaylist = NotificationAction(viewModel, track, selectedTrack, 0)
                composer.updateRememberedValue(onAddToPlaylist)
            }
            val onAddToPlaylistLambda = onAddToPlaylist as () -> Any?
            composer.endReplaceGroup()

            composer.startReplaceGroup(401372813)
            val isVip = this.isVip
            val cacheChanged = composer.changed(isVip) or composer.changed(onRequireVip) or composer.changedInstance(viewModel) or
                composer.changed(track)
            var onCache = composer.rememberedValue()
            // isVip is an input, so toggling it replaces the cache lambda.
            if (cacheChanged || onCache == empty) {
                onCache = CacheTrackAction(isVip, onRequireVip, viewModel, track)
                composer.updateRememberedValue(onCache)
            }
            val onCacheLambda = onCache as () -> Any?
            composer.endReplaceGroup()

            // The row receives this.isVip directly, as well as the cache action that captured the
            // same value when it was built.
            CollectionComponents.TrackRow(
                trackNumber,
                track,
                isFreeTrack,
                this.isVip,
                isCurrentTrack,
                isPlaying,
                isFavorited,
                vaultEntity,
                onPlayLambda,
                onToggleFavoriteLambda,
                onAddToPlaylistLambda,
                onCacheLambda,
                composer,
                0,
                0,
            )
            // This closes the outer group opened before the state reads, after the four inner
            // groups have each been closed.
            composer.endReplaceGroup()
        }
        return Unit
    }
}
