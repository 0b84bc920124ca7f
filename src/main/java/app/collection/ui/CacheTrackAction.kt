package app.collection.ui

import com.dalvifen.sleep.data.remote.TrackDto
import kotlinx.coroutines.flow.update

/**
 * Per-track offline cache. Non-members get the prompt, and only ready tracks are handed to
 * saveTrackToVault.
 */
class CacheTrackAction(
    private val isMember: Boolean,
    private val notifier: (String) -> Unit,
    private val viewModel: CollectionViewModel,
    private val track: TrackDto
) : () -> Unit {
    override fun invoke() {
        when {
            !isMember -> notifier("开通会员解锁离线缓存")
            else -> {
                val currentDetail = viewModel.uiState.value.detail
                when {
                    // With no detail loaded, the click does nothing.
                    currentDetail == null -> Unit
                    track.transcodeStatus != "ready" -> {
                        viewModel.uiState.update { it.copy(transientMessage = "音频正在转码中，暂不可缓存") }
                    }
                    // The start message appears only when saveTrackToVault returns true. A false
                    // result shows nothing.
                    viewModel.saveTrackToVault(track, currentDetail.id, currentDetail.title) -> {
                        viewModel.uiState.update { it.copy(transientMessage = "开始离线缓存「${track.title}」") }
                    }
                }
            }
        }
    }
}
