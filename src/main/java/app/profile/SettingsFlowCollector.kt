/*
 * Collects the session store's equalizer setting and writes each value into the UI state's
 * loudness flag. This is the same update LoudnessFlowCollector makes, and it suspends while the
 * flow emits.
 */
package app.profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SettingsFlowCollector(private val viewModel: AccountViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.sessionStore.equalizerEnabled.collect { enabled ->
            viewModel._uiState.update {
                it.copy(
                    loudnessEqualizerEnabled = enabled,
                )
            }
        }
    }
}
