/*
 * Every composable here draws fixed text, an icon or a single row, and keeps no state of its own.
 * Both CollectionTagChips overloads end in TagChipsContent, so detail pages and collection cards
 * show their tags through one path.
 */
package app.collection.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dalvifen.sleep.data.remote.CollectionDetailDto
import com.dalvifen.sleep.data.remote.CollectionSummaryDto
import com.dalvifen.sleep.data.remote.PlaylistDto
import theme.NumericTextStyle
import theme.Palette

// Small parts of the collection header card and the add-to-playlist sheet (CollectionDetailLambda).

@Composable
internal fun NewPlaylistPlaceholder() {
    Text("新歌单名称", color = Palette.TextMuted)
}

@Composable
internal fun CreatePlaylistLabel() {
    Text("新建", fontWeight = FontWeight.SemiBold)
}

/** One playlist in the sheet: its name and track count. */
@Composable
internal fun PlaylistOptionContent(playlist: PlaylistDto) {
    // SpaceBetween together with the weighted name pushes the count to the right edge.
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the name the space left after the count is measured, and one line with
        // an ellipsis keeps a long name from pushing the count off the row.
        Text(
            playlist.name,
            Modifier.weight(1f),
            color = Palette.TextPrimary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyLarge,
        )
        // The count text is built straight from trackCount, with NumericTextStyle merged over
        // labelMedium.
        Text(
            "${playlist.trackCount} 首",
            color = Palette.TextMuted,
            style = MaterialTheme.typography.labelMedium.merge(NumericTextStyle),
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FlowRowScope.CollectionTagChips(detail: CollectionDetailDto) {
    TagChipsContent(detail)(this)
}

/** The same chips for a collection card, which only has the summary. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FlowRowScope.CollectionTagChips(collection: CollectionSummaryDto) {
    // Only id, title and tags are passed and every other CollectionDetailDto field takes its
    // default, so the chips may depend on nothing but these three.
    TagChipsContent(CollectionDetailDto(collection.id, collection.title, tags = collection.tags))(this)
}

@Composable
internal fun RowScope.PrimaryActionLabel() {
    // A null contentDescription leaves the icon to accessibility as decoration, and the text
    // beside it carries the label.
    Icon(Icons.Default.PlayArrow, contentDescription = null, modifier = Modifier.size(18.dp))
    Spacer(Modifier.width(6.dp))
    Text("播放全集", fontWeight = FontWeight.SemiBold, maxLines = 1, style = MaterialTheme.typography.labelMedium)
}
