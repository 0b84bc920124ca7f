/*
 * Sets all three loading flags and clears any error, then runs the library load inside
 * coroutineScope, which returns only after the three fetches finish.
 */
package app.library

import kotlinx.coroutines.flow.update

internal class StartLoadAction(private val store: LibraryViewModel) {
    suspend operator fun invoke() {
        store.uiState.update {
            it.copy(
                isLoadingPlaylists = true,
                isLoadingFavorites = true,
                isLoadingHistory = true,
                errorMessage = null,
            )
        }
        kotlinx.coroutines.coroutineScope {
            LoadLibraryAction(store).invoke(this)
        }
    }
}
