/*
 * Removes one favorite collection through the api. Once the call succeeds, it drops entries with
 * that id from favoriteCollections locally instead of refetching. Both outcomes clear isMutating
 * and report through transientMessage rather than errorMessage.
 */
package app.library

import com.dalvifen.sleep.data.remote.parseApiError
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

internal suspend fun LibraryViewModel.removeFavoriteCollection(collectionId: Int) {
    // isMutating is shared by every removal action.
    _uiState.update {
        it.copy(
            isMutating = true,
        )
    }

    try {
        api.removeFavorite(targetType = "collection", targetId = collectionId)
        _uiState.update {
            it.copy(
                isMutating = false,
                favoriteCollections = it.favoriteCollections.filterNot { item -> item.id == collectionId },
                transientMessage = "已取消收藏合集",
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
