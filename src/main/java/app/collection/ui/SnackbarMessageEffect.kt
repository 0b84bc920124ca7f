/*
 * Runs as an effect body that reads transientMessage from the Compose state, shows it through the
 * snackbar host and then sets it to null in uiState. The message is read once at the start of each
 * run.
 */
package app.collection.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Effect body that shows the pending message of [state] in a snackbar and
 * then clears that message in the view model's state.
 */
class SnackbarMessageEffect(
  private val snackbarHostState: SnackbarHostState,
  private val viewModel: CollectionViewModel,
  private val state: MutableState<CollectionDetailUiState>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val message = state.value.transientMessage
    // A null or blank message produces no snackbar and no state write.
    if (message.isNullOrBlank()) return
    // showSnackbar suspends until the snackbar is dismissed or times out, so the clear waits for
    // that.
    snackbarHostState.showSnackbar(message)
    // Cleared only after showSnackbar returns. If the effect is cancelled first, the message stays
    // and shows on the next run.
    viewModel.uiState.update { it.copy(transientMessage = null) }
  }
}
