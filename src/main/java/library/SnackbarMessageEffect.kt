package library

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.library.LibraryUiState
import app.library.LibraryViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Effect body of the library screen: shows the pending message of [state] in a snackbar, then
 * clears it in the view model's state.
 */
class SnackbarMessageEffect(
    private val snackbarHostState: SnackbarHostState,
    private val viewModel: LibraryViewModel,
    private val state: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val message = (state.value as LibraryUiState).transientMessage
        // A null or blank message produces no snackbar and no state write.
        if (message.isNullOrBlank()) return
        snackbarHostState.showSnackbar(message)
        viewModel.uiState.update { it.copy(transientMessage = null) }
    }
}
