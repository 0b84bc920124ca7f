/*
 * Supplies two parts of the collection screen as composable function objects. One is a list item
 * showing the track-directory heading and the track count. The other is a flow-row body that
 * renders one chip per collection tag. Both read only the detail passed in at construction, so new
 * detail data needs a new instance.
 */
package app.collection.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.sleep.ui.AppTextStyles
import app.sleep.ui.ColorPalette
import com.dalvifen.sleep.data.remote.CollectionDetailDto
import components.LabelChip

class CollectionInfoContent(
    val detail: CollectionDetailDto,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 6.dp, bottom = 2.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            Text(text = "音轨目录", color = ColorPalette.onSurface, style = MaterialTheme.typography.titleMedium)
            // The count is tracks.size, which includes locked and not-yet-transcoded tracks. For
            // example, 12 tracks with 3 still transcoding still shows 共 12 首.
            Text(
                text = "共 ${detail.tracks.size} 首",
                color = ColorPalette.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium.merge(AppTextStyles.count)
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
class TagChipsContent(
    val detail: CollectionDetailDto,
) : @Composable (FlowRowScope) -> Unit {
    @Composable
    override fun invoke(flowRowScope: FlowRowScope) {
        detail.tags.forEach { tag ->
            val isUpTag = tag.category.equals("up", ignoreCase = true)
            LabelChip(
                text = tag.name,
                containerColor = if (isUpTag) ColorPalette.primary else ColorPalette.secondary,
                contentColor = if (isUpTag) ColorPalette.onPrimary else ColorPalette.onSecondary,
                null
            )
        }
    }
}
