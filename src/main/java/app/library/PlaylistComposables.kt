/*
 * Building blocks for the playlist screens: a snackbar colored with the app theme, an
 * empty-playlist card, and the inner content of several buttons. Each button function only lays
 * out an icon, a spacer and a label, and expects the caller to place it inside a button's RowScope
 * content. The scope receivers limit where each function can be called; none of the bodies use
 * members of that scope. EmptyTracksItem is the list-item form of the empty state: it wraps
 * EmptyTracksCard in a GlassCard with 24dp padding.
 */
package app.library

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.DeleteSweep
import androidx.compose.material.icons.rounded.LibraryMusic
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.components.GlassCard
import app.theme.Accent
import app.theme.Destructive
import app.theme.SurfaceElevated
import app.theme.TextPrimary
import app.theme.TextSecondary
import app.theme.TextTertiary

/**
 * Passes the host's SnackbarData straight through, so the message and any action come from the
 * host state; only the container and content colors are set here.
 */
@Composable
internal fun PlaylistSnackbar(data: SnackbarData) {
    Snackbar(
        snackbarData = data,
        containerColor = SurfaceElevated,
        contentColor = TextPrimary,
    )
}

/**
 * Content for the play-in-order button, meant to be placed inside a button's content row. The icon
 * has no content description because the label next to it already names the action.
 */
@Composable
internal fun RowScope.PlayInOrderButton() {
    Icon(
        imageVector = Icons.Rounded.PlayArrow,
        contentDescription = null,
        modifier = Modifier.size(18.dp),
    )
    // A 4dp gap between the 18dp icon and the label; the three CreatePlaylist, Clear and
    // PlayInOrder button contents all use this same layout.
    Spacer(modifier = Modifier.width(4.dp))
    Text(
        text = "顺序播放",
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelMedium,
    )
}

/**
 * Stacks the icon, a title and a hint with 8dp between them, centered across the full width.
 */
@Composable
internal fun ColumnScope.EmptyTracksCard() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            imageVector = Icons.Rounded.LibraryMusic,
            contentDescription = null,
            modifier = Modifier.size(30.dp),
            tint = TextTertiary,
        )
        Text(
            text = "歌单内暂无音轨",
            color = TextPrimary,
            style = MaterialTheme.typography.titleMedium,
        )
        Text(
            text = "可在合集详情页点击音轨右侧「+」添加到此歌单",
            color = TextSecondary,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * GlassCard's content lambda supplies the ColumnScope that EmptyTracksCard needs as its receiver.
 */
@Composable
internal fun LazyItemScope.EmptyTracksItem() {
    GlassCard(contentPadding = PaddingValues(24.dp)) {
        EmptyTracksCard()
    }
}

@Composable
internal fun RowScope.CancelButton() {
    Text(
        text = "取消",
        color = TextSecondary,
    )
}

/**
 * Shows the same text and color as CancelButton.
 */
@Composable
internal fun RowScope.CancelDialogButton() {
    Text(
        text = "取消",
        color = TextSecondary,
    )
}

/**
 * Both the icon and the label use the Accent color.
 */
@Composable
internal fun RowScope.CreatePlaylistButton() {
    Icon(
        imageVector = Icons.Rounded.Add,
        contentDescription = null,
        modifier = Modifier.size(18.dp),
        tint = Accent,
    )
    Spacer(modifier = Modifier.width(4.dp))
    Text(
        text = "新建歌单",
        color = Accent,
        style = MaterialTheme.typography.labelMedium,
    )
}

/**
 * Both the icon and the label use the Destructive color.
 */
@Composable
internal fun RowScope.ClearButton() {
    Icon(
        imageVector = Icons.Rounded.DeleteSweep,
        contentDescription = null,
        modifier = Modifier.size(18.dp),
        tint = Destructive,
    )
    Spacer(modifier = Modifier.width(4.dp))
    Text(
        text = "清空",
        color = Destructive,
        style = MaterialTheme.typography.labelMedium,
    )
}
