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
class PlaylistDetailContent(
    val playlist: PlaylistDetailDto,
    val onPlay: () -> Unit,
    val isOwner: Boolean,
    val onShare: () -> Unit,
    val onEdit: () -> Unit,
    val isEditable: Boolean,
    val onRemoveTrack: (TrackDto) -> Unit,
    val onMoveTrack: (TrackDto) -> Unit,
    val onOpenTrack: (TrackDto) -> Unit,
    val onAddTrack: (TrackDto) -> Unit,
) : (LazyListScope) -> Unit {
    override operator fun invoke(scope: LazyListScope) {
        // The item lambdas capture these locals rather than the enclosing instance.
        val playlist = playlist
        val onEdit = onEdit
        val isEditable = isEditable
        val onPlay = onPlay
        val isOwner = isOwner
        val onShare = onShare
        scope.item(key = "playlist_detail_header") {
            PlaylistDetailHeader(
                onPlay = onPlay,
                isOwner = isOwner,
                onShare = onShare,
                playlist = playlist,
                onEdit = onEdit,
                isEditable = isEditable,
            )
        }

        when {
            // With no tracks, the list holds only the header and the empty hint.
            playlist.tracks.isEmpty() -> {
                scope.item(key = "playlist_detail_empty") {
                    Text(
                        text = stringResource(R.string.playlist_detail_empty),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }

            else -> {
                val tracks = playlist.tracks
                val onOpenTrack = onOpenTrack
                val onAddTrack = onAddTrack
                val onRemoveTrack = onRemoveTrack
                val onMoveTrack = onMoveTrack
                // Track ids are the lazy keys, so they must be unique within the playlist and must
                // not equal the header or empty-hint keys.
                scope.items(tracks, key = { it.id }) { track ->
                    TrackListItem(
                        track = track,
                        playlist = playlist,
                        onClick = { onOpenTrack(track) },
                        onAddClick = { onAddTrack(track) },
                        onRemoveClick = if (isOwner) {
                            { onRemoveTrack(track) }
                        } else {
                            // Remove and move are offered only to the owner. isEditable reaches
                            // the header only, not the rows.
                            null
                        },
                        onMoveClick = if (isOwner) {
                            { onMoveTrack(track) }
                        } else {
                            null
                        },
                    )
                }
            }
        }
    }
}
