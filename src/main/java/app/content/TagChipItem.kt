package app.content

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.graphics.Color
import com.dalvifen.sleep.data.remote.TagDto

private fun LazyListScope.TagChipItem(tags: List<TagDto>, selectedTagIds: Set<Int>, tagColor: Color, onToggle: (TagDto) -> Unit) {
    // Selection is tested by tag.id, so tags sharing an id show the same selected state.
    items(tags) { tag ->
        TagPill(tag.name, tag.id in selectedTagIds, tagColor) { onToggle(tag) }
    }
}
