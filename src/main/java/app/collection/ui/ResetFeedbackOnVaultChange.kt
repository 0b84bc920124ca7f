/*
 * Calls resetFeedbackStatus on the view model each time the vault downloads' entries flow emits,
 * ignoring the emitted snapshot.
 */
package app.collection.ui

import kotlinx.coroutines.flow.collect

class ResetFeedbackOnVaultChange(
    private val viewModel: CollectionViewModel,
) {
    suspend operator fun invoke() {
        // Resets UI state on every emission, and suspends until the flow completes.
        viewModel.vaultDownloads.entries.collect { snapshot ->
            viewModel.resetFeedbackStatus()
        }
    }
}
