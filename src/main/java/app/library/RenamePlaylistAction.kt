/*
 * Renames a playlist and merges the server's reply into the UI state. The name is checked locally
 * first, and a bad name returns with a message and no network call. On success, both the matching
 * playlist in the list and the open detail are updated. Success and failure are both reported
 * through transientMessage.
 */
package app.library

import com.dalvifen.sleep.data.remote.PlaylistPayloadRequest
import com.dalvifen.sleep.data.remote.parseApiError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

internal suspend fun LibraryViewModel.renamePlaylist(
    playlistId: Int,
    playlistName: String,
) {
    // Trimming first means a name made only of spaces counts as empty and is rejected.
    val name = playlistName.trim()
    // Length is counted on the trimmed string: a 61-character name is rejected here, and
    // isMutating is never set.
    if (name.isEmpty() || name.length > 60) {
        _uiState.update { it.copy(transientMessage = "歌单名称需为 1–60 个字符") }
        return
    }
    _uiState.update { it.copy(isMutating = true) }
    try {
        val dto = api.renamePlaylist(playlistId, PlaylistPayloadRequest(name = name))
        // The matching list entry is replaced by the returned dto, but its trackCount stays at the
        // locally held value.
        _uiState.update { current ->
            current.copy(
                playlists = current.playlists.map { playlist ->
                    if (playlist.id == playlistId) dto.copy(trackCount = playlist.trackCount) else playlist
                },
                activePlaylistDetail = current.activePlaylistDetail?.let { detail ->
                    if (detail.id == playlistId) detail.copy(name = dto.name, updatedAt = dto.updatedAt) else detail
                },
                isMutating = false,
                transientMessage = "歌单已重命名",
            )
        }
    } catch (throwable: Throwable) {
        // Rethrowing lets coroutine cancellation propagate instead of being shown as an error
        // message.
        if (throwable is CancellationException) throw throwable
        _uiState.update {
            it.copy(
                isMutating = false,
                transientMessage = throwable.parseApiError().message,
            )
        }
    }
}
