/*
 * Fetches the current user from the API and returns the outcome as a Result.
 */
package app.profile

import kotlinx.coroutines.CoroutineScope

class FetchMeAction(private val viewModel: AccountViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) = runCatching { viewModel.api.getMe() }
}
