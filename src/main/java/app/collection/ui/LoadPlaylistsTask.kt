/*
 * Runs as a coroutine body that marks the playlist sheet as loading, awaits one LoadPlaylists
 * result and folds it into the view model's uiState. Cancellation is rethrown before the second
 * write, so a cancelled run writes nothing more.
 */
package app.collection.ui

import com.dalvifen.sleep.data.remote.parseApiError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Reloads the user's playlists for the track sheet; a failure keeps the old list and shows its
 * message.
 */
class LoadPlaylistsTask(
    private val viewModel: CollectionViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { it.copy(isLoadingPlaylists = true) }
        val result = LoadPlaylists(viewModel)()
        val error = result.exceptionOrNull()
        if (error is CancellationException) throw error
        // One update: success replaces playlists and keeps any earlier message; failure keeps the
        // old list and sets the parsed error message.
        viewModel.uiState.update { state ->
            state.copy(
                playlists = result.getOrNull()?.items ?: state.playlists,
                isLoadingPlaylists = false,
                transientMessage = error?.parseApiError()?.message ?: state.transientMessage,
            )
        }
    }
}
