/*
 * Holds two click callbacks. The first queues a whole collection for offline caching when the user
 * is a member and reports the outcome through the view model's transient message. The second can
 * fire a text-handle haptic before running a wrapped click.
 */
package app.collection.ui

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlinx.coroutines.flow.update

class OfflineCacheAction(
    private val isMember: Boolean,
    private val notifier: (String) -> Unit,
    private val viewModel: CollectionViewModel
) : () -> Unit {
    override fun invoke() {
        if (isMember) {
            val currentDetail = viewModel.uiState.value.detail
            if (currentDetail != null) {
                val playableTracks = currentDetail.tracks.filter { it.transcodeStatus == "ready" }
                if (playableTracks.isEmpty()) {
                    viewModel.uiState.update { it.copy(transientMessage = "暂无可缓存的已就绪音轨") }
                } else {
                    // Ready tracks are only counted here to decide whether to proceed. The whole
                    // detail is enqueued, not the filtered list.
                    viewModel.vaultDownloads.enqueue(currentDetail)
                    viewModel.uiState.update { it.copy(transientMessage = "已加入离线缓存队列") }
                }
            }
        } else {
            notifier("开通会员解锁离线缓存")
        }
    }
}

class HapticClickAction(
    private val haptics: HapticFeedback,
    private val onClick: () -> Unit,
    private val withHaptics: Boolean
) : () -> Unit {
    override fun invoke() {
        if (withHaptics) {
            haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        }
        onClick()
    }
}
