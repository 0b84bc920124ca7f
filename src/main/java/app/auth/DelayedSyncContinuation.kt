/*
 * Fetches the public config for the generation captured at construction.
 */
package app.auth

internal class DelayedSyncContinuation(private val viewModel: LoginViewModel, private val generation: Long) {
    suspend operator fun invoke() {
        viewModel.fetchPublicConfig(generation)
    }
}
