/*
 * Deletes a playlist on the server, then drops it from the local list and closes the open detail
 * view if it showed that playlist. On failure only isMutating and the message change.
 */
package app.library

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import com.dalvifen.sleep.data.remote.parseApiError

internal class DeletePlaylistAction(
    private val store: LibraryViewModel,
    private val playlistId: Int,
) {
    suspend operator fun invoke() {
        store.uiState.update { it.copy(isMutating = true) }
        try {
            store.api.deletePlaylist(playlistId)
            store.uiState.update {
                // takeIf keeps the detail only when its id differs. Deleting id 3 while detail 3
                // is open sets it to null.
                it.copy(
                    playlists = it.playlists.filterNot { playlist -> playlist.id == playlistId },
                    activePlaylistDetail = it.activePlaylistDetail
                        ?.takeIf { detail -> detail.id != playlistId },
                    isMutating = false,
                    transientMessage = "歌单已删除",
                )
            }
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Throwable) {
            store.uiState.update {
                it.copy(isMutating = false, transientMessage = cause.parseApiError().message)
            }
        }
    }
}
