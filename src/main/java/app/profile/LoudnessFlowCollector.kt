/*
 * Copies each equalizer value emitted by the session store into the UI state's loudness flag,
 * suspending for as long as the flow keeps emitting.
 */
package app.profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LoudnessFlowCollector(private val viewModel: AccountViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.sessionStore.equalizerEnabled.collect { enabled ->
            viewModel._uiState.update { it.copy(loudnessEqualizerEnabled = enabled) }
        }
    }
}
