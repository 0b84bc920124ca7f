/*
 * Removes a track from a playlist on the server, then updates the open detail and the summary list
 * locally to match. The detail is edited only when it shows this playlist. The summary count
 * follows that edited detail or is decremented otherwise. Both outcomes clear isMutating and
 * report through transientMessage.
 */
package app.library

import com.dalvifen.sleep.data.remote.parseApiError
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

internal suspend fun LibraryViewModel.removePlaylistTrack(playlistId: Int, trackId: Int) {
    _uiState.update {
        it.copy(
            isMutating = true,
        )
    }

    try {
        api.removePlaylistTrack(playlistId = playlistId, trackId = trackId)
        _uiState.update {
            // With no active detail this stays null, and a detail for another playlist is kept as
            // it is.
            val updatedDetail = it.activePlaylistDetail?.let { detail ->
                if (detail.id == playlistId) {
                    val updatedTracks = detail.tracks.filterNot { track -> track.id == trackId }
                    detail.copy(
                        tracks = updatedTracks,
                        trackCount = updatedTracks.size,
                    )
                } else {
                    detail
                }
            }

            it.copy(
                isMutating = false,
                activePlaylistDetail = updatedDetail,
                playlists = it.playlists.map { item ->
                    if (item.id == playlistId) {
                        // Uses the open detail's count when it is this playlist's; otherwise
                        // decrements, floored at zero, so 5 becomes 4 and 0 stays 0.
                        item.copy(trackCount = updatedDetail?.takeIf { detail -> detail.id == playlistId }?.trackCount ?: (item.trackCount - 1).coerceAtLeast(0))
                    } else {
                        item
                    }
                },
                transientMessage = "已从歌单移除音轨",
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
