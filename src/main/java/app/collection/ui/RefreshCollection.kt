/*
 * Refreshes one collection screen by running the detail, favourites and playlist loads
 * concurrently and merging them into the view model's uiState in a single update. The caller
 * passes requestVersion, the value of viewModel.requestCounter for this refresh, and results are
 * dropped once the counter has moved on, so only the latest refresh writes. Detail alone decides
 * success or error; the other two only fill in their fields when they succeeded.
 */
package app.collection.ui

import com.dalvifen.sleep.data.remote.parseApiError
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

/**
 * requestVersion must be the counter value taken when this refresh started; e.g. refreshes holding
 * 3 and 4 racing with the counter at 4: only the one holding 4 writes.
 */
class RefreshCollection(
    private val collectionId: Int,
    private val requestVersion: Long,
    private val viewModel: CollectionViewModel,
) {
    suspend operator fun invoke() {
        // Each load returns a Result, so one failure never cancels its siblings. The scope
        // still waits for all three.
        coroutineScope {
            // All three are started before any await, so the requests overlap instead of running
            // one after another.
            val detailDeferred = async { LoadCollectionDetail(collectionId, viewModel).invoke() }
            val favoritesDeferred = async { LoadFavorites(viewModel).invoke() }
            val playlistsDeferred = async { LoadPlaylists(viewModel).invoke() }
            // All three results are awaited before the version check, so the check reflects
            // the counter after the slowest request.
            val detail = detailDeferred.await()
            val favorites = favoritesDeferred.await()
            val playlists = playlistsDeferred.await()
            // A newer refresh has started; drop this stale result
            if (viewModel.requestCounter.get() != requestVersion) {
                // Leaving the scope skips the update entirely, so isLoading and errorMessage stay
                // as the newer refresh sets them.
                return@coroutineScope
            }
            // Only the detail result decides success. Failed favorites or playlists keep their
            // previous values. Cancellation caught by runCatching is rethrown here.
            detail.fold(
                onSuccess = { dto ->
                    val favs = favorites.getOrNull()
                    val lists = playlists.getOrNull()
                    viewModel.uiState.update { state ->
                        state.copy(
                            collectionId = dto.id,
                            detail = dto,
                            isCollectionFavorited = favs?.collections?.any { it.id == dto.id } ?: state.isCollectionFavorited,
                            favoriteTrackIds = favs?.tracks?.map { it.id }?.toSet() ?: state.favoriteTrackIds,
                            playlists = lists?.items ?: state.playlists,
                            isLoading = false,
                            errorMessage = null,
                        )
                    }
                },
                onFailure = { error ->
                    if (error is CancellationException) throw error
                    val apiError = error.parseApiError()
                    viewModel.uiState.update { state ->
                        state.copy(
                            isLoading = false,
                            errorMessage = apiError.message,
                        )
                    }
                },
            )
        }
    }
}
