/*
 * Renders one tag as a TagPill, selected when the tag id is in selectedTagIds, and passes the
 * whole tag back on tap.
 */
package app.collection.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.sleep.ui.TagPill
import com.dalvifen.sleep.data.remote.TagDto

/** One tag pill of a tag row, selected when its id is in [selectedTagIds]; a tap hands the tag to [onSelect]. */
@Composable
fun TagPillItem(tag: TagDto, selectedTagIds: Set<Int>, color: Color, onSelect: (TagDto) -> Unit) {
    TagPill(tag.name, tag.id in selectedTagIds, color, { onSelect(tag) })
}
