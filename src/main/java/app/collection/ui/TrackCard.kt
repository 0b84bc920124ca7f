/*
 * Lays out one track row. It shows a fixed-width slot with the track number or a play-state icon,
 * then the title with its duration and a status label, then the favourite, add-to-playlist and
 * download controls. The composable holds no state: every action is a callback, and highlighting
 * comes from isCurrent, isPlaying and isFavorited. Status and download appearance are handed to
 * TrackStatusLabel and TrackDownloadButton, which receive the nullable vault entry together with
 * the flags.
 */
package app.collection.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.GraphicEq
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.theme.Day11
import app.ui.theme.Faint
import app.ui.theme.Muted
import app.ui.theme.NumericStyle
import app.ui.theme.Teal
import app.ui.theme.formatDuration
import com.dalvifen.sleep.data.remote.TrackDto
import com.dalvifen.sleep.data.vault.VaultTrackEntity

@Composable
fun TrackCard(
    onToggleFavorite: () -> Unit,
    onAddToPlaylist: () -> Unit,
    isLocked: Boolean,
    vaultTrack: VaultTrackEntity?,
    track: TrackDto,
    onCache: () -> Unit,
    isCurrent: Boolean,
    isPlaying: Boolean,
    trackNumber: Int,
    isFree: Boolean,
    isFavorited: Boolean
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 26 dp box keeps titles aligned whether the slot shows a short or long number or an
        // 18 dp icon.
        Box(
            modifier = Modifier.width(26.dp),
            contentAlignment = Alignment.Center
        ) {
            // The current track replaces its number with an icon: GraphicEq while playing,
            // PlayArrow when current but not playing.
            if (isCurrent) {
                Icon(
                    if (isPlaying) Icons.Default.GraphicEq else Icons.Default.PlayArrow,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = Teal
                )
            } else {
                Text(
                    text = trackNumber.toString(),
                    color = Faint,
                    style = MaterialTheme.typography.labelMedium.merge(NumericStyle)
                )
            }
        }
        // weight(1f) gives the text column all the width left after the fixed slot and the three
        // controls. Long titles are therefore clipped rather than pushing the buttons out of the
        // row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            // The title wraps to at most two lines and then ends with an ellipsis. The current
            // track uses Teal and SemiBold to match the Teal icon in the number slot.
            Text(
                text = track.title,
                color = if (isCurrent) Teal else Day11,
                fontWeight = if (isCurrent) FontWeight.SemiBold else FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodyLarge
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = formatDuration(track.durationSec),
                    color = Muted,
                    style = MaterialTheme.typography.labelMedium.merge(NumericStyle)
                )
                // Only the track, isFree and vaultTrack reach the status label; isLocked does not.
                TrackStatusLabel(track, isFree, vaultTrack)
            }
        }
        // Both icon buttons are 34 dp. The favourite content description switches with
        // isFavorited, so it names the action a tap will perform.
        IconButton(
            onClick = onToggleFavorite,
            modifier = Modifier.size(34.dp)
        ) {
            Icon(
                if (isFavorited) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                contentDescription = if (isFavorited) "取消收藏" else "收藏"
            )
        }
        IconButton(
            onClick = onAddToPlaylist,
            modifier = Modifier.size(34.dp)
        ) {
            Icon(Icons.AutoMirrored.Filled.PlaylistAdd, contentDescription = "添加到歌单")
        }
        // Readiness is passed as a boolean that is true only when transcodeStatus exactly equals
        // "ready", so any other value, including a different letter case, counts as not ready.
        // isLocked, the vault entry and onCache are passed through unchanged.
        TrackDownloadButton(isLocked, vaultTrack, track.transcodeStatus == "ready", onCache)
    }
}
