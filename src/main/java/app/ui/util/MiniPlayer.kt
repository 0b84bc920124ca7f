/*
 * Draws the mini player from a PlayerUiState in one of two shapes, chosen by collapsed. The
 * collapsed shape is a pill with play/pause and an expand button. The expanded shape is a glass
 * card with a track icon, the title, play/pause, a collapse button and a thin progress bar. The
 * player keeps no state of its own: collapsed comes from the caller, and the toggle buttons only
 * report the wanted value through onCollapsedChange. Both shapes use PlayPauseButton, which shows
 * a spinner while buffering.
 */
package app.ui.util

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ExpandLess
import androidx.compose.material.icons.rounded.ExpandMore
import androidx.compose.material.icons.rounded.GraphicEq
import androidx.compose.material.icons.rounded.Pause
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.components.GlassCard
import app.ui.components.pressScaleClickable
import com.dalvifen.sleep.player.PlayerUiState
import app.ui.theme.NightPalette

/**
 * The mini player above the tab bar: the current track's title (tap opens the full player), play/pause,
 * a collapse toggle and the progress line. Collapsed, it is one round play/pause button that expands again.
 */
@Composable
fun MiniPlayer(
    state: PlayerUiState,
    collapsed: Boolean,
    onExpand: () -> Unit,
    onTogglePlayPause: () -> Unit,
    onCollapsedChange: (Boolean) -> Unit,
    modifier: Modifier?,
) {
    // A null modifier means no outer modifier; both shapes build on outer, so the caller's
    // placement applies to the pill and to the card.
    val outer = modifier ?: Modifier
    // The collapsed branch returns after drawing the pill, so the card below is drawn only when
    // expanded.
    if (collapsed) {
        Row(
            outer
                .clip(CircleShape)
                .background(NightPalette.Surface, CircleShape)
                .border(1.dp, ColorPalette.Divider, CircleShape)
                .padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PlayPauseButton(state, onTogglePlayPause)
            // Only asks the caller for collapsed = false; the card appears once the caller passes
            // the new value back in.
            IconButton(onClick = { onCollapsedChange(false) }, modifier = Modifier.size(34.dp)) {
                Icon(Icons.Rounded.ExpandLess, contentDescription = "展开", tint = ColorPalette.TextSecondary)
            }
        }
        return
    }
    GlassCard(outer.fillMaxWidth(), ColorPalette.Divider, PaddingValues(vertical = 6.dp)) {
        Row(
            Modifier.fillMaxWidth().height(44.dp).padding(start = 10.dp, end = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                Modifier.size(28.dp).clip(CircleShape).background(ColorPalette.SurfaceMuted, CircleShape)
                    .border(1.dp, ColorPalette.Divider, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                // The icon takes the accent colour only while playing; when paused or buffering it
                // stays in the secondary text colour.
                Icon(
                    Icons.Rounded.GraphicEq,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = if (state.isPlaying) ColorPalette.Accent else ColorPalette.TextSecondary,
                )
            }
            // With no current track the title is empty but still takes its width. weight(1f) gives
            // it the space left after the 28dp icon and the two 34dp buttons, and the ellipsis
            // keeps it on one line.
            Text(
                state.currentTrack?.title.orEmpty(),
                modifier = Modifier.weight(1f).pressScaleClickable(onClick = onExpand),
                color = ColorPalette.TextPrimary,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
            PlayPauseButton(state, onTogglePlayPause)
            // Reports true, and the caller then renders the pill branch above.
            IconButton(onClick = { onCollapsedChange(true) }, modifier = Modifier.size(34.dp)) {
                Icon(Icons.Rounded.ExpandMore, contentDescription = "收起", tint = ColorPalette.TextSecondary)
            }
        }
        // Played part of the track, as wide as position / duration.
        val fraction = if (state.durationMs > 0) (state.positionMs.toFloat() / state.durationMs).coerceIn(0f, 1f) else 0f
        // The 2dp track is clipped to round ends, which also rounds the filled part inside it.
        // fillMaxWidth(fraction) is measured against the track's width after its 16dp side
        // padding.
        Box(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(2.dp).clip(CircleShape)
                .background(ColorPalette.Divider),
        ) {
            Box(Modifier.fillMaxWidth(fraction).height(2.dp).background(ColorPalette.Accent))
        }
    }
}

@Composable
private fun PlayPauseButton(state: PlayerUiState, onTogglePlayPause: () -> Unit) {
    IconButton(onClick = onTogglePlayPause, modifier = Modifier.size(34.dp)) {
        // The spinner shows only while buffering and not playing. Buffering during playback keeps
        // the pause icon, and in both cases a tap calls onTogglePlayPause.
        if (state.isBuffering && !state.isPlaying) {
            CircularProgressIndicator(Modifier.size(16.dp), color = ColorPalette.Accent, strokeWidth = 2.dp)
        } else {
            Icon(
                if (state.isPlaying) Icons.Rounded.Pause else Icons.Rounded.PlayArrow,
                contentDescription = if (state.isPlaying) "暂停" else "播放",
                modifier = Modifier.size(22.dp),
                tint = ColorPalette.TextPrimary,
            )
        }
    }
}
