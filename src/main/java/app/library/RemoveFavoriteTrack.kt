/*
 * Removes one favorite track through the api, then filters it out of favoriteTracks locally
 * without refetching. Both outcomes clear isMutating and report through transientMessage, so a
 * failure leaves the list unchanged.
 */
package app.library

import com.dalvifen.sleep.data.remote.parseApiError
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

internal suspend fun LibraryViewModel.removeFavoriteTrack(trackId: Int) {
    _uiState.update {
        it.copy(
            isMutating = true,
        )
    }

    try {
        api.removeFavorite(targetType = "track", targetId = trackId)
        // Filtering the current state inside update keeps any changes made while the call was
        // pending.
        _uiState.update {
            it.copy(
                isMutating = false,
                favoriteTracks = it.favoriteTracks.filterNot { item -> item.id == trackId },
                transientMessage = "已取消收藏音轨",
            )
        }
    } catch (error: Throwable) {
        if (error is CancellationException) throw error
        val mapped = error.parseApiError()
        _uiState.update {
            it.copy(
                isMutating = false,
                transientMessage = mapped.message,
            )
        }
    }
}
