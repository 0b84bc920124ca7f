/*
 * Adds one lazy list item per track, and each item is drawn by TrackItem.
 */
package app.sleep.ui2

import androidx.compose.foundation.lazy.LazyListScope
import com.dalvifen.sleep.player.PlaybackTrack

fun LazyListScope.TrackListBuilder(
    tracks: List<PlaybackTrack>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
) {
    // Keys must be unique, so duplicate track ids make the lazy list throw.
    items(tracks.size, key = { tracks[it].id }) { index ->
        TrackItem(tracks, selectedIndex, onSelect, index)
    }
}
