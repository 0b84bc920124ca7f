package app.sleep.ui

import com.dalvifen.sleep.data.remote.PlayHistoryItemDto

/** A history row's tap: a locked track opens its collection, any other plays from the saved position. */
internal fun openHistoryItem(
    historyItem: PlayHistoryItemDto,
    onPlay: (PlayHistoryItemDto) -> Unit,
    onOpenCollection: (PlayHistoryItemDto) -> Unit,
) {
    if (historyItem.accessMode == "locked") onOpenCollection(historyItem) else onPlay(historyItem)
}
