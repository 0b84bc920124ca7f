/*
 * Reloads the captcha for the generation captured at construction, with keepError = false.
 */
package app.auth

internal class DelayedRefreshContinuation(private val viewModel: LoginViewModel, private val generation: Long) {
    suspend operator fun invoke() {
        viewModel.fetchCaptcha(generation, keepError = false)
    }
}
