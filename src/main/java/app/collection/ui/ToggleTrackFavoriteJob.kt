/*
 * Toggles one track's favourite status through the API, choosing the direction from whether
 * favoriteTrackIds already holds the id, then mirrors the result into uiState with a confirmation
 * message. Removal always yields false, and adding uses the favorited flag the server returns. Any
 * failure other than cancellation becomes a transientMessage, and the local set stays unchanged.
 */
package app.collection.ui

import com.dalvifen.sleep.data.remote.FavoriteRequest
import com.dalvifen.sleep.data.remote.parseApiError
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Marks or unmarks one track of the collection as a favourite (target type "track"), as the
 * library's favourite tracks read them, and shows the outcome.
 */
class ToggleTrackFavoriteJob(
    private val trackId: Int,
    completion: Continuation<*>?,
    private val viewModel: CollectionViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = viewModel.api
        try {
            val favorited = if (trackId in viewModel.uiState.value.favoriteTrackIds) {
                api.removeFavorite(targetType = "track", targetId = trackId)
                false
            } else {
                api.addFavorite(FavoriteRequest(targetType = "track", targetId = trackId)).favorited
            }
            // The set is read at write time; e.g. ids {1, 2} with trackId 3 and favorited true
            // give {1, 2, 3}, while false removes 3, which does nothing when 3 is absent.
            viewModel.uiState.update {
                it.copy(
                    favoriteTrackIds = if (favorited) it.favoriteTrackIds + trackId else it.favoriteTrackIds - trackId,
                    transientMessage = if (favorited) "已收藏音轨" else "已取消收藏音轨",
                )
            }
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            viewModel.uiState.update { it.copy(transientMessage = error.parseApiError().message) }
        }
    }
}
