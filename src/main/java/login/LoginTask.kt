package login

import app.auth.DelayedRefreshContinuation
import app.auth.DelayedSyncContinuation
import app.auth.LoginViewModel
import kotlinx.coroutines.CoroutineScope

/** Loads the public config for the login screen, under the current generation. */
class LoginTask(private val viewModel: LoginViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        DelayedSyncContinuation(viewModel, viewModel.captchaGeneration.get())()
}

/** Loads a new captcha; its caller cancels the previous load ([LoginViewModel.pendingJob]) first. */
class RestartableLoginTask(private val viewModel: LoginViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        DelayedRefreshContinuation(viewModel, viewModel.captchaGeneration.get())()
}
