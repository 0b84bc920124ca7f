/*
 * Wraps one playlist track in a clickable GlassCard, whose whole surface reports the track through
 * onTrackClick, and hands the row layout to TrackRowContent along with the premium flag worked out
 * here.
 */
package app.library

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.components.GlassCard
import com.dalvifen.sleep.data.remote.PlaylistDetailDto
import com.dalvifen.sleep.data.remote.TrackDto

/**
 * Renders a single track row in a playlist editing list — track index, duration,
 * reorder + remove action buttons.
 */
@Composable
fun LazyItemScope.TrackListItemContent(
    index: Int,
    tracks: List<TrackDto>,
    onTrackClick: (TrackDto) -> Unit,
    isDisabled: Boolean,
    onMoveUp: (Int) -> Unit,
    playlist: PlaylistDetailDto,
    onMoveDown: (Int) -> Unit,
    onRemove: (TrackDto) -> Unit
) {
    // index must lie within tracks, or this lookup throws IndexOutOfBoundsException.
    val track = tracks[index]
    // Only the exact accessMode value "locked" counts as premium; any other value, including a
    // different letter case, does not.
    val isPremium = track.accessMode == "locked"
    GlassCard(
        padding = PaddingValues(start = 14.dp, top = 12.dp, end = 14.dp, bottom = 12.dp),
        onClick = { onTrackClick(track) }
    ) {
        TrackRowContent(
            index = index,
            isDisabled = isDisabled,
            onMoveUp = onMoveUp,
            playlist = playlist,
            onMoveDown = onMoveDown,
            onRemove = onRemove,
            track = track,
            isPremium = isPremium
        )
    }
}
