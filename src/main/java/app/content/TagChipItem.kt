/*
 * Lays out a titled, horizontally scrolling row of tag pills, one per tag, each drawn selected
 * when its id is in selectedTagIds. TagSection builds the column and the row, and the private
 * TagChipItem fills the row's items. A tap on a pill reaches onToggle as that tag's id.
 */
package app.content

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.graphics.Color
import com.dalvifen.sleep.data.remote.TagDto
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.sleep.ui.TagPill
import app.ui.theme.ColorPalette

/**
 * Adds one lazy item per tag and passes the whole TagDto to onToggle; an empty list adds no pills.
 */
private fun LazyListScope.TagChipItem(tags: List<TagDto>, selectedTagIds: Set<Int>, tagColor: Color, onToggle: (TagDto) -> Unit) {
    items(tags) { tag ->
        TagPill(tag.name, tag.id in selectedTagIds, tagColor, { onToggle(tag) })
    }
}

/** A titled row of tag pills; a tap reports the tag's id. */
@Composable
internal fun TagSection(title: String, tags: List<TagDto>, selectedTagIds: Set<Int>, tagColor: Color, onToggle: (Int) -> Unit) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, color = ColorPalette.TextSecondary, style = MaterialTheme.typography.labelMedium)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), contentPadding = PaddingValues(end = 4.dp)) {
            TagChipItem(tags, selectedTagIds, tagColor) { onToggle(it.id) }
        }
    }
}
