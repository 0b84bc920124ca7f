/*
 * Draws one row of a track list with a one-based position number, the title, an optional
 * collection subtitle and the formatted duration. The row finds its track by index in the full
 * list and compares that index with selectedIndex. That single comparison drives the background,
 * border, number colour, title colour and title weight. A tap reports the row's index, not the
 * track itself.
 */
package app.sleep.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dalvifen.sleep.player.PlaybackTrack
import theme.ColorPalette
import theme.DurationFormat

@Composable
fun TrackItem(
    tracks: List<PlaybackTrack>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    index: Int,
) {
    // index must lie in 0 until tracks.size, otherwise the list access throws
    // IndexOutOfBoundsException.
    val track = tracks[index]
    val selected = index == selectedIndex
    val appTypography = MaterialTheme.typography
    // clip keeps the click ripple inside the same 14dp rounded shape that the background and
    // border use. Because clickable comes before padding, the whole padded area responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(
                if (selected) ColorPalette.selectedSurface else ColorPalette.surface,
                RoundedCornerShape(14.dp),
            )
            .border(
                1.dp,
                if (selected) ColorPalette.accent.copy(alpha = 0.45f) else ColorPalette.border,
                RoundedCornerShape(14.dp),
            )
            .clickable { onSelect(index) }
            .padding(horizontal = 14.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The displayed number is one-based, so index 0 shows 1.
        Text(
            "${index + 1}",
            color = if (selected) ColorPalette.accent else ColorPalette.subtle,
            style = appTypography.labelMedium.merge(DurationFormat.numeralStyle),
        )
        // weight(1f) gives the text column all the width left after the number and the duration.
        // Long titles therefore ellipsize instead of pushing the duration out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Text(
                track.title,
                color = if (selected) ColorPalette.accent else ColorPalette.primary,
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTypography.bodyLarge,
            )
            // A blank collection title, including one made only of whitespace, drops the second
            // line entirely.
            if (track.collectionTitle.isNotBlank()) {
                Text(
                    track.collectionTitle,
                    color = ColorPalette.muted,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = appTypography.labelSmall,
                )
            }
        }
        // The duration uses the same numeral style as the position number, so the figures match.
        Text(
            DurationFormat.format(track.durationSec),
            color = ColorPalette.subtle,
            style = appTypography.labelMedium.merge(DurationFormat.numeralStyle),
        )
    }
}
