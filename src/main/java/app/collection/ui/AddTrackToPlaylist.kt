/*
 * Adds one track to an existing playlist through the view model's API and shows the outcome in the
 * shared uiState. It sets isMutatingPlaylist before the request and clears it after either success
 * or an API failure. The matching playlist's trackCount is raised only when the server reports the
 * track as added.
 */
package app.collection.ui

import com.dalvifen.sleep.data.remote.PlaylistAddTrackRequest
import com.dalvifen.sleep.data.remote.parseApiError
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

class AddTrackToPlaylist(
    private val playlistId: Int,
    private val trackId: Int,
    private val viewModel: CollectionViewModel,
) {
    suspend operator fun invoke() {
        // Non-positive ids return before any state change, so the busy flag is never set for them.
        if (playlistId <= 0 || trackId <= 0) return
        viewModel.uiState.update { state -> state.copy(isMutatingPlaylist = true) }
        try {
            val response = viewModel.api.addPlaylistTrack(
                playlistId = playlistId,
                request = PlaylistAddTrackRequest(trackId = trackId),
            )
            // lists is always built but used only when response.added; a playlist at trackCount 4
            // becomes 5 only then, otherwise the old list stays.
            viewModel.uiState.update { state ->
                val lists = state.playlists.map { p ->
                    if (p.id == playlistId) p.copy(trackCount = p.trackCount + 1) else p
                }
                state.copy(
                    playlists = if (response.added) lists else state.playlists,
                    transientMessage = if (response.added) "已添加到歌单" else "音轨已在歌单中",
                    isMutatingPlaylist = false,
                )
            }
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            val apiError = error.parseApiError()
            viewModel.uiState.update { state ->
                state.copy(
                    transientMessage = apiError.message,
                    isMutatingPlaylist = false,
                )
            }
        }
    }
}
