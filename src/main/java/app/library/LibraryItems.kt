/*
 * Compose rows and headers for the library screen: favourite collections and tracks, the header of
 * an open playlist, and its track rows. The two favourite items reduce their DTO to a title and a
 * one-line subtitle and hand both to a shared card row. They bind the DTO into the click and
 * long-click lambdas, so callers get the item back. The playlist header places the name and count
 * beside optional edit and close buttons and a play button. The icon getters and IrisIcon give row
 * action buttons one icon set and one size.
 */
package app.library

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowDownward
import androidx.compose.material.icons.rounded.ArrowUpward
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material.icons.rounded.RemoveCircleOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.components.GlassCard
import app.ui.theme.TextPrimary
import app.ui.theme.TextSecondary
import app.ui.theme.formatDuration
import com.dalvifen.sleep.data.remote.CollectionSummaryDto
import com.dalvifen.sleep.data.remote.PlaylistDetailDto
import com.dalvifen.sleep.data.remote.TrackDto

/**
 * These are getters with no backing field, so each read evaluates Icons.Rounded again.
 */
val MoveUpIcon: ImageVector get() = Icons.Rounded.ArrowUpward
val MoveDownIcon: ImageVector get() = Icons.Rounded.ArrowDownward
val RemoveIcon: ImageVector get() = Icons.Rounded.RemoveCircleOutline

/** Row action icon; the tint follows the enclosing button, so a disabled button dims it. */
@Composable
fun IrisIcon(imageVector: ImageVector, contentDescription: String?) {
    // The fixed 18.dp size keeps every action icon the same size whatever the vector's own size.
    Icon(imageVector, contentDescription, Modifier.size(18.dp))
}

/** Title and subtitle of one favourite; a click and a long click go to their own handlers. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun FavoriteRow(title: String, subtitle: String, onClick: () -> Unit, onLongClick: () -> Unit) {
    // combinedClickable covers the whole card, so the title and subtitle share one touch target.
    GlassCard(
        modifier = Modifier.combinedClickable(onClick = onClick, onLongClick = onLongClick),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
    ) {
        // Only the title ends in an ellipsis. The subtitle is also cut to one line but is clipped
        // without one.
        Text(title, color = TextPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyLarge)
        Text(subtitle, color = TextSecondary, maxLines = 1, style = MaterialTheme.typography.labelMedium)
    }
}

@Composable
fun FavoriteCollectionItem(collection: CollectionSummaryDto, onClick: (CollectionSummaryDto) -> Unit, onLongClick: (CollectionSummaryDto) -> Unit) {
    // The subtitle is the count followed by a fixed suffix, so 12 tracks show as "12 首".
    FavoriteRow(collection.title, "${collection.trackCount} 首", { onClick(collection) }, { onLongClick(collection) })
}

@Composable
fun FavoriteTrackItem(track: TrackDto, onClick: (TrackDto) -> Unit, onLongClick: (TrackDto) -> Unit) {
    FavoriteRow(
        track.title,
        listOfNotNull(track.collectionTitle, formatDuration(track.durationSec)).joinToString(" · "),
        { onClick(track) },
        { onLongClick(track) },
    )
}

/** Name and track count of the playlist, with play, edit (when editable) and close (when controlsEnabled). */
@Composable
fun PlaylistDetailHeader(
    onPlay: () -> Unit,
    controlsEnabled: Boolean,
    onClose: () -> Unit,
    playlist: PlaylistDetailDto,
    onEdit: () -> Unit,
    isEditable: Boolean,
) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text column all the space the buttons leave, so the buttons keep
        // their size.
        Column(Modifier.weight(1f)) {
            Text(playlist.name, color = TextPrimary, style = MaterialTheme.typography.titleLarge)
            Text("${playlist.trackCount} 首", color = TextSecondary, style = MaterialTheme.typography.labelMedium)
        }
        // Edit and close are laid out only when their flags are true. They are not disabled
        // placeholders, so the row's content changes with them.
        if (isEditable) {
            IconButton(onClick = onEdit) { IrisIcon(Icons.Rounded.Edit, "重命名") }
        }
        if (controlsEnabled) {
            IconButton(onClick = onClose) { IrisIcon(Icons.Rounded.Close, "关闭歌单") }
        }
        // Play is always shown but is disabled for an empty playlist, so onPlay only runs when
        // there is at least one track.
        TextButton(onClick = onPlay, enabled = playlist.tracks.isNotEmpty()) { PlayInOrderButton() }
    }
}

/**
 * One track of the playlist, drawn by TrackListItemContent: its up, down and remove buttons run
 * onMoveUpClick, onMoveDownClick and onRemoveClick, and are off while these are not given.
 */
@Composable
fun LazyItemScope.TrackListItem(
    track: TrackDto,
    playlist: PlaylistDetailDto,
    onClick: () -> Unit,
    onMoveDownClick: () -> Unit,
    onRemoveClick: (() -> Unit)?,
    onMoveUpClick: (() -> Unit)?,
) = TrackListItemContent(
    playlist.tracks.indexOf(track), playlist.tracks, { onClick() }, onRemoveClick == null,
    { onMoveUpClick?.invoke() }, playlist, { onMoveDownClick() }, { onRemoveClick?.invoke() },
)
