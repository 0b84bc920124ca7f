/*
 * Provides composable bodies for two column slots. One is a load-failure panel with a retry
 * button. The other is a playback-queue sheet showing a heading, the queue size and a
 * height-capped scrollable track list. The failure panel reads its message from observed UI state
 * on each recomposition, and its retry reloads the collection id it was built with. The queue
 * sheet passes the selected index and selection callback to TrackListBuilder, which builds the
 * list content.
 */
package app.collection.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.sleep.ui.AppTextStyles
import app.sleep.ui.ColorPalette
import app.sleep.ui2.TrackListBuilder
import com.dalvifen.sleep.player.PlaybackTrack
import icons.loadFailedIcon

/**
 * Takes the State itself rather than its value, so reading state.value inside invoke ties
 * recomposition to later state changes, such as a new error message.
 */
class LoadFailedContent(
    private val state: State<CollectionDetailUiState>,
    private val collectionId: Int,
    private val viewModel: CollectionViewModel
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = loadFailedIcon,
                contentDescription = null,
                modifier = Modifier.size(30.dp),
                tint = ColorPalette.error
            )
            // A null errorMessage falls back to the generic load-failure text.
            Text(
                text = state.value.errorMessage ?: "合集加载失败",
                color = ColorPalette.onSurface,
                style = MaterialTheme.typography.bodyMedium
            )
            Button(
                onClick = { viewModel.loadCollection(collectionId) },
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = ColorPalette.primary,
                    contentColor = ColorPalette.background
                ),
                content = RetryButtonLabel
            )
        }
    }
}

class SheetContent(
    private val queue: List<PlaybackTrack>,
    private val selectedIndex: Int,
    private val onSelect: (Int) -> Unit
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // navigationBarsPadding keeps the heading and list above the system navigation bar, and a
        // further 20 dp is added below.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = 20.dp)
                .padding(bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                Text(text = "当前播放队列", color = ColorPalette.onSurface, style = MaterialTheme.typography.titleLarge)
                Text(
                    text = "${queue.size} 首",
                    color = ColorPalette.mutedText,
                    style = MaterialTheme.typography.labelMedium.merge(AppTextStyles.count)
                )
            }
            // heightIn caps the list at 380 dp, so longer queues scroll inside it instead of
            // growing the sheet. The content lambda is remembered on queue, selected index and
            // callback, so the same builder instance is passed until one of them changes.
            LazyColumn(
                modifier = Modifier.fillMaxWidth().heightIn(max = 380.dp),
                contentPadding = PaddingValues(vertical = 4.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = remember(queue, selectedIndex, onSelect) {
                    { TrackListBuilder(queue, selectedIndex, onSelect) }
                }
            )
        }
    }
}

/**
 * Defined once at top level, so every retry button reuses the same label lambda instead of
 * creating a new one on each composition.
 */
private val RetryButtonLabel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text("重试") }
