/*
 * Waits 300 ms, then calls viewModel.fetchPage with its requestId.
 */
package app.content

import kotlinx.coroutines.delay

internal class DelayedRefresh(private val viewModel: CollectionsViewModel, private val requestId: Long) {
    suspend operator fun invoke() {
        // Debounce before fetching
        delay(300)
        viewModel.fetchPage(requestId)
    }
}
