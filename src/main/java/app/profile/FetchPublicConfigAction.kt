/*
 * Requests the public configuration from the API and returns the success or the caught failure as
 * a Result.
 */
package app.profile

import kotlinx.coroutines.CoroutineScope

class FetchPublicConfigAction(private val viewModel: AccountViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) = runCatching { viewModel.api.getPublicConfig() }
}
