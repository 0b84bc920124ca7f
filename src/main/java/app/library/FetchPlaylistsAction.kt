/*
 * Fetches playlists, capturing either the response or the thrown exception in a Result.
 */
package app.library

import com.dalvifen.sleep.data.remote.PlaylistsResponse

internal class FetchPlaylistsAction(private val store: LibraryViewModel) {
    suspend operator fun invoke(): Result<PlaylistsResponse> = kotlin.runCatching {
        store.api.getPlaylists()
    }
}
