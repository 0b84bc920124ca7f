/*
 * Fetches play history into historyItems, setting isLoadingHistory before the call and clearing it
 * after either outcome. A failure keeps the previous items and shows the parsed message in
 * errorMessage, the field the other loaders clear when they start.
 */
package app.library

import com.dalvifen.sleep.data.remote.parseApiError
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

internal suspend fun LibraryViewModel.loadPlayHistory() {
    _uiState.update {
        it.copy(
            isLoadingHistory = true,
            errorMessage = null,
        )
    }

    try {
        val response = api.getPlayHistory()
        _uiState.update {
            it.copy(
                isLoadingHistory = false,
                historyItems = response.items,
            )
        }
    } catch (error: Throwable) {
        if (error is CancellationException) throw error
        val mapped = error.parseApiError()
        _uiState.update {
            it.copy(
                isLoadingHistory = false,
                errorMessage = mapped.message,
            )
        }
    }
}
