/*
 * Fetches favorites from the view model's API and returns any thrown error inside a Result.
 */
package app.collection.ui

import com.dalvifen.sleep.data.remote.FavoritesResponse

class LoadFavorites(
    private val viewModel: CollectionViewModel,
) {
    suspend operator fun invoke(): Result<FavoritesResponse> = runCatching { viewModel.api.getFavorites() }
}
