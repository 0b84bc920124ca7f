/*
 * Fetches the playlist summaries into playlists, with isLoadingPlaylists set around the call and
 * errorMessage cleared at its start. On failure the previous summaries stay and errorMessage holds
 * the parsed message, while cancellation is rethrown rather than shown.
 */
package app.library

import com.dalvifen.sleep.data.remote.parseApiError
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

internal suspend fun LibraryViewModel.loadPlaylists() {
    _uiState.update {
        it.copy(
            isLoadingPlaylists = true,
            errorMessage = null,
        )
    }

    try {
        val response = api.getPlaylists()
        _uiState.update {
            it.copy(
                isLoadingPlaylists = false,
                playlists = response.items,
            )
        }
    } catch (error: Throwable) {
        if (error is CancellationException) throw error
        val mapped = error.parseApiError()
        _uiState.update {
            it.copy(
                isLoadingPlaylists = false,
                errorMessage = mapped.message,
            )
        }
    }
}
