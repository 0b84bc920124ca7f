/*
 * Fetches play history, returning a failed Result rather than throwing when the call fails.
 */
package app.library

import com.dalvifen.sleep.data.remote.PlayHistoryResponse

internal class FetchPlayHistoryAction(private val store: LibraryViewModel) {
    suspend operator fun invoke(): Result<PlayHistoryResponse> = runCatching { store.api.getPlayHistory() }
}
