/*
 * Fetches playlists through the view model's API, and failures come back as a failed Result.
 */
package app.collection.ui

import com.dalvifen.sleep.data.remote.PlaylistsResponse

class LoadPlaylists(
    private val viewModel: CollectionViewModel,
) {
    suspend operator fun invoke(): Result<PlaylistsResponse> = runCatching { viewModel.api.getPlaylists() }
}
