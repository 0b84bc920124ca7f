/*
 * Puts a collection's row beside a play button. The row, drawn by FavoriteCollectionItem, handles
 * click and long click, and the button calls onPlay with the same collection.
 */
package app.collection.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.library.FavoriteCollectionItem
import com.dalvifen.sleep.data.remote.CollectionSummaryDto

/** A collection in a list: its title row (click and long click) with a play button beside it. */
@Composable
fun CollectionItem(
    collection: CollectionSummaryDto,
    onClick: (CollectionSummaryDto) -> Unit,
    onPlay: (CollectionSummaryDto) -> Unit,
    onLongClick: (CollectionSummaryDto) -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // In a Row, weight(1f) makes the Box take whatever width the play button leaves, so a long
        // title cannot push the button out.
        Box(Modifier.weight(1f)) { FavoriteCollectionItem(collection, onClick, onLongClick) }
        IconButton(onClick = { onPlay(collection) }) {
            Icon(Icons.Rounded.PlayArrow, contentDescription = "播放")
        }
    }
}
