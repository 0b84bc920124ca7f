/*
 * Clears the server-side play history and then empties the local list. isMutating stays raised
 * during the call and is lowered on both success and failure, with the outcome reported through
 * transientMessage.
 */
package app.library

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import com.dalvifen.sleep.data.remote.parseApiError

internal class ClearHistoryAction(private val store: LibraryViewModel) {
    suspend operator fun invoke() {
        store.uiState.update { it.copy(isMutating = true) }
        try {
            store.api.clearPlayHistory()
            store.uiState.update {
                it.copy(
                    historyItems = emptyList(),
                    isMutating = false,
                    transientMessage = "播放历史已清空",
                )
            }
        } catch (cause: CancellationException) {
            // Cancellation is rethrown so the coroutine stops, rather than the catch-all below
            // reporting it as a message.
            throw cause
        } catch (cause: Throwable) {
            store.uiState.update {
                it.copy(isMutating = false, transientMessage = cause.parseApiError().message)
            }
        }
    }
}
