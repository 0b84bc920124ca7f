/*
 * Fetches favorite collections and tracks into the UI state. isLoadingFavorites is set before the
 * call and cleared on either outcome. On failure both old lists stay and errorMessage is set.
 */
package app.library

import com.dalvifen.sleep.data.remote.parseApiError
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

internal suspend fun LibraryViewModel.loadFavorites() {
    _uiState.update {
        it.copy(
            isLoadingFavorites = true,
            errorMessage = null,
        )
    }

    try {
        val response = api.getFavorites()
        _uiState.update {
            it.copy(
                isLoadingFavorites = false,
                favoriteCollections = response.collections,
                favoriteTracks = response.tracks,
            )
        }
    } catch (error: Throwable) {
        // Cancellation is rethrown so the coroutine still stops instead of showing an error.
        if (error is CancellationException) throw error
        val mapped = error.parseApiError()
        _uiState.update {
            it.copy(
                isLoadingFavorites = false,
                errorMessage = mapped.message,
            )
        }
    }
}
