/*
 * Reorders a playlist's tracks, showing the new order at once and then settling on the order the
 * server returns. On failure it rolls back to the detail captured before the call. Each state
 * change checks the playlist id, so a different playlist the user has opened is left untouched.
 */
package app.library

import com.dalvifen.sleep.data.remote.PlaylistReorderRequest
import com.dalvifen.sleep.data.remote.parseApiError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

internal suspend fun LibraryViewModel.reorderTracks(
    playlistId: Int,
    trackIds: List<Int>,
) {
    // An empty list does nothing at all: no state change and no request.
    if (trackIds.isEmpty()) return
    val previous = _uiState.value.activePlaylistDetail
    // Apply the new order locally before the server confirms it
    val optimistic = previous?.takeIf { it.id == playlistId }?.let { detail ->
        val lookup = detail.tracks.associateBy { it.id }
        val ordered = trackIds.mapNotNull { lookup[it] }
        // The local reorder is applied only when every current track was found. With 3 tracks and
        // trackIds [3, 1], ordered has size 2, so nothing changes until the server replies.
        if (ordered.size == detail.tracks.size) detail.copy(tracks = ordered) else null
    }
    if (optimistic != null) {
        _uiState.update { it.copy(activePlaylistDetail = optimistic) }
    }
    _uiState.update { it.copy(isMutating = true) }
    try {
        // The full requested id list is sent; the reply's trackIds decide the final order.
        val response = api.reorderPlaylistTracks(playlistId, PlaylistReorderRequest(trackIds = trackIds))
        // The server order is applied to the current detail, which may already be the local
        // reorder. If none of the returned ids match, the detail is kept as it is.
        _uiState.update { current ->
            val detail = current.activePlaylistDetail
            if (detail != null && detail.id == playlistId) {
                val lookup = detail.tracks.associateBy { it.id }
                val ordered = response.trackIds.mapNotNull { lookup[it] }
                current.copy(
                    activePlaylistDetail = if (ordered.isNotEmpty()) detail.copy(tracks = ordered) else detail,
                    isMutating = false,
                )
            } else current.copy(isMutating = false)
        }
    } catch (throwable: Throwable) {
        // Cancellation is rethrown so it propagates; isMutating and the local reorder are left as
        // they are.
        if (throwable is CancellationException) throw throwable
        // Roll back to the detail captured before the optimistic update
        _uiState.update { current ->
            val detail = if (previous?.id == playlistId && current.activePlaylistDetail?.id == playlistId) {
                previous
            } else current.activePlaylistDetail
            current.copy(
                activePlaylistDetail = detail,
                isMutating = false,
                transientMessage = throwable.parseApiError().message,
            )
        }
    }
}
