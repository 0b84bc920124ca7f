/*
 * Draws one playlist row with the name and track count stacked on the left and edit and delete
 * icon buttons on the right. The card keeps no state, and both buttons only pass the playlist they
 * were given back to the caller.
 */
package app.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dalvifen.sleep.data.remote.PlaylistDto
import theme.NumericTextStyle
import theme.Palette

/** A playlist card's content: name and track count, with rename and delete. */
@Composable
internal fun PlaylistCardContent(playlist: PlaylistDto, onRename: (PlaylistDto) -> Unit, onDelete: (PlaylistDto) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 gives the text column all the width the two buttons leave, so a long name is
        // cut short by the ellipsis instead of pushing the buttons out of the row.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(playlist.name, color = Palette.TextPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleMedium)
            // A fixed unit label follows the count, and merge keeps labelMedium except where
            // NumericTextStyle sets its own values.
            Text("${playlist.trackCount} 首", color = Palette.TextMuted, style = MaterialTheme.typography.labelMedium.merge(NumericTextStyle))
        }
        IconButton(onClick = { onRename(playlist) }) { Icon(Icons.Rounded.Edit, contentDescription = "重命名", tint = Palette.TextSecondary) }
        IconButton(onClick = { onDelete(playlist) }) { Icon(Icons.Rounded.Delete, contentDescription = "删除", tint = Palette.TextSecondary) }
    }
}
