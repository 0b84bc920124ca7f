package app.collection.ui

import androidx.lifecycle.viewModelScope
import app.content.CollectionsViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.auth.LoginViewModel
import app.library.LibraryViewModel

/**
 * `() -> Unit` with a tag byte, standing for the callbacks bound to
 * view models across the screens.
 */
class ViewModelCallback(
  private val kind: Int,
  private val viewModel: Any,
) : () -> Unit {
  /**
   * The kind decides which view model type is cast, and a mismatch throws ClassCastException.
   * Every value above 8 falls through to the login restart.
   */
  override fun invoke() {
    when (kind) {
      0 -> {
        val collectionViewModel = viewModel as CollectionViewModel
        collectionViewModel.viewModelScope.launch(block = LoadPlaylistsTask(collectionViewModel))
      }
      1 -> {
        val collectionsViewModel = viewModel as CollectionsViewModel
        val state = collectionsViewModel.uiState
        // With nothing loaded, nothing is cleared or requested, and a running first load goes on.
        if (state.value.collections.isEmpty()) {
          Job().complete()
        } else {
          // Cancel the running load first, so it cannot race the reset below.
          collectionsViewModel.pageJob?.cancel()
          // Drop the loaded items and request them again
          state.update { it.copy(collections = emptyList()) }
          collectionsViewModel.reload()
        }
      }
      2 -> (viewModel as CollectionsViewModel).loadNextPage()
      3 -> (viewModel as CollectionsViewModel).refresh()
      4 -> (viewModel as CollectionsViewModel).refresh()
      5 -> (viewModel as LibraryViewModel).loadPlaylists()
      6 -> (viewModel as LibraryViewModel).loadFavorites()
      7 -> (viewModel as LibraryViewModel).clearError()
      8 -> {
        val loginViewModel = viewModel as LoginViewModel
        loginViewModel.launchConfigFetch()
      }
      else -> {
        val loginViewModel = viewModel as LoginViewModel
        loginViewModel.launchCaptchaFetch()
      }
    }
  }
}
