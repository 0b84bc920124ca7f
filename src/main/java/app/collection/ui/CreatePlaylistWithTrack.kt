/*
 * Creates a playlist from the trimmed name and then adds one track to it: two API calls in that
 * order, because the add needs the new playlist's id. A name that is empty or longer than 60
 * characters after trimming only sets a message and makes no call. The result goes first in the
 * playlists list, and isMutatingPlaylist is cleared on success or on an API failure.
 */
package app.collection.ui

import com.dalvifen.sleep.data.remote.PlaylistAddTrackRequest
import com.dalvifen.sleep.data.remote.PlaylistPayloadRequest
import com.dalvifen.sleep.data.remote.parseApiError
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

class CreatePlaylistWithTrack(
    private val name: String,
    private val viewModel: CollectionViewModel,
    private val trackId: Int,
) {
    suspend operator fun invoke() {
        val trimmed = name.trim()
        if (trimmed.isEmpty()) {
            viewModel.uiState.update { it.copy(transientMessage = "请输入歌单名称") }
            return
        }
        // Length counts UTF-16 chars of the trimmed name, so 61 chars is rejected and 60 passes.
        if (trimmed.length > 60) {
            viewModel.uiState.update { it.copy(transientMessage = "歌单名称最多 60 个字符") }
            return
        }
        viewModel.uiState.update { it.copy(isMutatingPlaylist = true) }
        try {
            val created = viewModel.api.createPlaylist(
                request = PlaylistPayloadRequest(name = trimmed),
            )
            val added = viewModel.api.addPlaylistTrack(
                playlistId = created.id,
                request = PlaylistAddTrackRequest(trackId = trackId),
            )
            val dto = if (added.added) {
                created.copy(trackCount = created.trackCount + 1)
            } else {
                created
            }
            viewModel.uiState.update { state ->
                state.copy(
                    playlists = listOf(dto) + state.playlists.filter { it.id != dto.id },
                    transientMessage = "已创建歌单「${created.name}」并加入音轨",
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
