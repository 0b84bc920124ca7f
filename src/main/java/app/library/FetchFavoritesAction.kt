/*
 * Fetches favorites from the API, wrapping any thrown exception in a Result instead of throwing.
 */
package app.library

import com.dalvifen.sleep.data.remote.FavoritesResponse

internal class FetchFavoritesAction(private val store: LibraryViewModel) {
    suspend operator fun invoke(): Result<FavoritesResponse> = kotlin.runCatching {
        store.api.getFavorites()
    }
}
