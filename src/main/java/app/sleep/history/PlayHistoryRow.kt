package app.sleep.history

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.sleep.ui.PlayHistoryLambda
import com.dalvifen.sleep.data.remote.PlayHistoryItemDto

/** One play-history row (track, collection, played time and the resume icon of [PlayHistoryLambda]); a tap goes to onClick. */
@Composable
fun PlayHistoryRow(historyItem: PlayHistoryItemDto, onClick: () -> Unit) {
    Box(Modifier.clickable(onClick = onClick)) {
        PlayHistoryLambda(2, historyItem, false)(this, currentComposer, 0)
    }
}
