/*
 * Lays out one editable playlist track as a row: its 1-based position, the title with an optional
 * premium chip, the formatted duration, and move-up, move-down and remove buttons. The buttons
 * only call the supplied callbacks, passing the row index for moves and the track for removal, so
 * the caller owns reordering and deleting.
 */
package app.library

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.components.LabelChip
import app.ui.theme.ColorPalette
import app.ui.theme.NumericTextStyle
import app.ui.theme.formatDuration
import com.dalvifen.sleep.data.remote.PlaylistDetailDto
import com.dalvifen.sleep.data.remote.TrackDto

@Composable
fun BoxScope.TrackRowContent(
    index: Int,
    isDisabled: Boolean,
    onMoveUp: (Int) -> Unit,
    playlist: PlaylistDetailDto,
    onMoveDown: (Int) -> Unit,
    onRemove: (TrackDto) -> Unit,
    track: TrackDto,
    isPremium: Boolean,
) {
    // The first row can't move up, and isDisabled turns off all three buttons at once.
    val moveUpEnabled = index > 0 && !isDisabled
    // The bound comes from playlist.tracks, not from the list the caller indexes. With three
    // tracks lastIndex is 2, so only rows 0 and 1 can move down, and a one-track playlist allows
    // no moves at all.
    val moveDownEnabled = index < playlist.tracks.lastIndex && !isDisabled
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shown 1-based, so index 0 renders as 1.
        Text(
            "${index + 1}",
            color = ColorPalette.IndexText,
            style = MaterialTheme.typography.labelMedium.merge(NumericTextStyle)
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(3.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight with fill = false lets a short title take only its own width, so the chip
                // sits right beside it. A long title shrinks to one ellipsized line instead of
                // pushing the chip out.
                Text(
                    track.title,
                    modifier = Modifier.weight(1f, fill = false),
                    color = ColorPalette.TitleText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge
                )
                // The caller derives isPremium; this row only decides whether to show the chip.
                if (isPremium) {
                    LabelChip(
                        text = "\u4f1a\u5458",
                        start = ColorPalette.PremiumStart,
                        end = ColorPalette.PremiumEnd
                    )
                }
            }
            Text(
                text = formatDuration(track.durationSec),
                color = ColorPalette.DurationText,
                style = MaterialTheme.typography.labelSmall.merge(NumericTextStyle)
            )
        }
        IconButton(
            onClick = { onMoveUp(index) },
            modifier = Modifier.size(34.dp),
            enabled = moveUpEnabled
        ) {
            IrisIcon(imageVector = MoveUpIcon, contentDescription = null)
        }
        IconButton(
            onClick = { onMoveDown(index) },
            modifier = Modifier.size(34.dp),
            enabled = moveDownEnabled
        ) {
            IrisIcon(imageVector = MoveDownIcon, contentDescription = null)
        }
        // Removal passes the TrackDto rather than the index, so the caller finds the track itself;
        // like the move buttons, it is off when isDisabled is set.
        IconButton(
            onClick = { onRemove(track) },
            modifier = Modifier.size(34.dp),
            enabled = !isDisabled
        ) {
            IrisIcon(imageVector = RemoveIcon, contentDescription = null)
        }
    }
}
