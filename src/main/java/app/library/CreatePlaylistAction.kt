/*
 * Validates a playlist name, creates the playlist through the API and puts the returned playlist
 * at the head of the local list. An invalid name produces only a message, while a request toggles
 * isMutating around the call.
 */
package app.library

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import com.dalvifen.sleep.data.remote.PlaylistPayloadRequest
import com.dalvifen.sleep.data.remote.parseApiError

internal class CreatePlaylistAction(
    private val playlistName: String,
    private val store: LibraryViewModel,
) {
    suspend operator fun invoke() {
        val name = playlistName.trim()
        // Length is checked after trimming, so a blank name is rejected and surrounding spaces
        // don't count. Rejection returns before isMutating is set.
        if (name.isEmpty() || name.length > 60) {
            store.uiState.update { it.copy(transientMessage = "歌单名称需为 1–60 个字符") }
            return
        }
        store.uiState.update { it.copy(isMutating = true) }
        try {
            val created = store.api.createPlaylist(PlaylistPayloadRequest(name = name))
            store.uiState.update {
                // Any existing entry with the returned id is filtered out before prepending. A
                // playlist already listed, for example id 7, therefore appears once, at the front.
                it.copy(
                    playlists = listOf(created) + it.playlists.filterNot { playlist ->
                        playlist.id == created.id
                    },
                    isMutating = false,
                    transientMessage = "已创建歌单「${created.name}」",
                )
            }
        } catch (cause: CancellationException) {
            // Rethrown so cancellation is not reported as an API error.
            throw cause
        } catch (cause: Throwable) {
            store.uiState.update {
                it.copy(isMutating = false, transientMessage = cause.parseApiError().message)
            }
        }
    }
}
