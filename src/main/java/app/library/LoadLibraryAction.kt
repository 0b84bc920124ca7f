/*
 * Runs the favorites, playlists and history fetches concurrently in the caller's scope and merges
 * them into uiState in one update. A part that failed keeps its previous values, and all loading
 * flags are cleared. An error is set only when all three fetches fail.
 */
package app.library

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import com.dalvifen.sleep.data.remote.parseApiError

internal class LoadLibraryAction(private val store: LibraryViewModel) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // All three async calls start before any await, so the requests overlap.
        val favoritesDeferred = scope.async { FetchFavoritesAction(store).invoke() }
        val playlistsDeferred = scope.async { FetchPlaylistsAction(store).invoke() }
        val historyDeferred = scope.async { FetchPlayHistoryAction(store).invoke() }

        val favoritesResult = favoritesDeferred.await()
        val playlistsResult = playlistsDeferred.await()
        val historyResult = historyDeferred.await()
        // Takes the first failure in favorites, playlists, history order.
        val anyFailure = favoritesResult.exceptionOrNull()
            ?: playlistsResult.exceptionOrNull()
            ?: historyResult.exceptionOrNull()
        // An error is only shown when every request failed.
        val loadError = if (
            anyFailure != null &&
            favoritesResult.isFailure &&
            playlistsResult.isFailure &&
            historyResult.isFailure
        ) anyFailure.parseApiError().message else null

        store.uiState.update {
            // If only history fails, favorites and playlists take the new data, historyItems keeps
            // its old list and errorMessage becomes null.
            it.copy(
                favoriteCollections = favoritesResult.getOrNull()?.collections ?: it.favoriteCollections,
                favoriteTracks = favoritesResult.getOrNull()?.tracks ?: it.favoriteTracks,
                playlists = playlistsResult.getOrNull()?.items ?: it.playlists,
                historyItems = historyResult.getOrNull()?.items ?: it.historyItems,
                isLoadingPlaylists = false,
                isLoadingFavorites = false,
                isLoadingHistory = false,
                errorMessage = loadError,
            )
        }
    }
}
