/*
 * Builds the lazy list for an open playlist from a fixed set of values and callbacks. invoke adds
 * a keyed header item first, then either one empty-hint item or one keyed row per track. Each row
 * binds its own track into the open, move and remove callbacks, so the row lambdas take no
 * arguments. Which per-row actions are passed as non-null depends on controlsEnabled.
 */
package app.library

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import com.dalvifen.sleep.R
import com.dalvifen.sleep.data.remote.PlaylistDetailDto
import com.dalvifen.sleep.data.remote.TrackDto

/**
 * Content of the playlist detail list: a header, then either an empty hint or the tracks.
 */
class PlaylistDetailListContent(
    val playlist: PlaylistDetailDto,
    val onPlay: () -> Unit,
    val controlsEnabled: Boolean,
    val onClose: () -> Unit,
    val onEdit: () -> Unit,
    val isEditable: Boolean,
    val onRemoveTrack: (TrackDto) -> Unit,
    val onMoveUp: (TrackDto) -> Unit,
    val onOpenTrack: (TrackDto) -> Unit,
    val onMoveDown: (TrackDto) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Uses only the values fixed at construction. A changed playlist therefore needs a new
     * instance.
     */
    override operator fun invoke(scope: LazyListScope) {
        // The item lambdas capture these locals rather than the enclosing instance.
        val playlist = playlist
        val onEdit = onEdit
        val isEditable = isEditable
        val onPlay = onPlay
        val controlsEnabled = controlsEnabled
        val onClose = onClose
        // The header key is fixed, so the header's item state is kept across rebuilds even when
        // the tracks change.
        scope.item(key = "playlist_detail_header") {
            PlaylistDetailHeader(
                onPlay = onPlay,
                controlsEnabled = controlsEnabled,
                onClose = onClose,
                playlist = playlist,
                onEdit = onEdit,
                isEditable = isEditable,
            )
        }

        when {
            // With no tracks, the list holds only the header and the empty hint.
            playlist.tracks.isEmpty() -> {
                // The check uses tracks rather than trackCount, so the hint appears exactly when
                // there are no rows to draw.
                scope.item(key = "playlist_detail_empty") {
                    Text(
                        text = stringResource(R.string.playlist_detail_empty),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }

            else -> {
                // tracks is the same list TrackListItem searches to find each row's index. Every
                // row's index therefore matches its position here.
                val tracks = playlist.tracks
                val onOpenTrack = onOpenTrack
                val onMoveDown = onMoveDown
                val onRemoveTrack = onRemoveTrack
                val onMoveUp = onMoveUp
                // Track ids are the lazy keys, so they must be unique within the playlist and must
                // not equal the header or empty-hint keys.
                scope.items(tracks, key = { it.id }) { track ->
                    TrackListItem(
                        track = track,
                        playlist = playlist,
                        onClick = { onOpenTrack(track) },
                        onMoveDownClick = { onMoveDown(track) },
                        onRemoveClick = if (controlsEnabled) {
                            { onRemoveTrack(track) }
                        } else {
                            // Remove and move up are offered only while controlsEnabled. isEditable reaches
                            // the header only, not the rows.
                            null
                        },
                        onMoveUpClick = if (controlsEnabled) {
                            { onMoveUp(track) }
                        } else {
                            null
                        },
                    )
                }
            }
        }
    }
}
