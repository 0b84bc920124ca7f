/*
 * Loads one playlist's detail into activePlaylistDetail and syncs that playlist's summary
 * trackCount with the fetched track list. Results are applied only while requestCounter still
 * equals the given requestId, so a superseded request changes nothing on success or failure.
 */
package app.library

import com.dalvifen.sleep.data.remote.parseApiError
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

internal suspend fun LibraryViewModel.loadPlaylistDetail(playlistId: Int, requestId: Long) {
    _uiState.update {
        it.copy(
            isLoadingPlaylistDetail = true,
            errorMessage = null,
        )
    }

    try {
        val playlist = api.getPlaylistDetail(playlistId = playlistId)
        // A newer detail request has started; drop this stale result.
        if (requestCounter.get() != requestId) return
        _uiState.update {
            // Example: a summary with id 7 and trackCount 3, fetched with 5 tracks, becomes
            // trackCount 5, and other summaries are untouched.
            val updatedSummaries = it.playlists.map { item ->
                if (item.id == playlistId) {
                    item.copy(trackCount = playlist.tracks.size)
                } else {
                    item
                }
            }
            it.copy(
                isLoadingPlaylistDetail = false,
                activePlaylistDetail = playlist,
                playlists = updatedSummaries,
            )
        }
    } catch (error: Throwable) {
        if (error is CancellationException) throw error
        // A superseded failure is dropped too, and the newer request is left to clear
        // isLoadingPlaylistDetail.
        if (requestCounter.get() != requestId) return
        val mapped = error.parseApiError()
        // Detail failures go to transientMessage, not errorMessage.
        _uiState.update {
            it.copy(
                isLoadingPlaylistDetail = false,
                transientMessage = mapped.message,
            )
        }
    }
}
