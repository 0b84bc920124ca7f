/*
 * Runs one login attempt: it checks the inputs, calls the login API with this device's id and key,
 * then stores the session and a clock anchor. Every outcome is written back into the view model's
 * shared UI state. isSubmitting is set before the network call and cleared on both success and
 * failure. Failures become a readable error message, and a locked account also shows the remaining
 * lock time in minutes.
 */
package app.auth

import com.dalvifen.sleep.data.remote.LoginRequest
import com.dalvifen.sleep.data.remote.parseApiError
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

internal class LoginContinuation(
    private val viewModel: LoginViewModel,
    private val username: String,
    private val password: String,
) {
    suspend operator fun invoke() {
        val uiState = viewModel.mutableUiState
        val sessionStore = viewModel.sessionStore
        // A submit is already in flight, so this call is ignored.
        if (uiState.value.isSubmitting) return
        val u = username.trim()
        if (u.isEmpty()) {
            uiState.update { it.copy(errorMessage = "请输入用户名") }
            return
        }
        // The password is sent exactly as typed; only the username is trimmed.
        val p = password
        if (p.isEmpty()) {
            uiState.update { it.copy(errorMessage = "请输入密码") }
            return
        }
        uiState.update { it.copy(isSubmitting = true, errorMessage = null) }
        runCatching {
            val deviceId = sessionStore.deviceId()
            val deviceKey = viewModel.deviceKeyProvider()
            val res = viewModel.api.login(
                LoginRequest(
                    username = u,
                    password = p,
                    deviceId = deviceId,
                    deviceKey = deviceKey,
                ),
            )
            sessionStore.saveSession(
                res.accessToken,
                res.user,
                res.offlineVoucher,
            )
            // The clock anchor is saved only after the session is saved, so it belongs to the new
            // session.
            sessionStore.saveClockAnchor(viewModel.captureClockAnchor())
            uiState.update { it.copy(isSubmitting = false, authenticated = true, errorMessage = null) }
        }.onFailure { e ->
            if (e is CancellationException) throw e
            val apiErr = parseApiError(e)
            var msg = apiErr.message
            val retry = apiErr.retryAfterSec
            // Example: retryAfterSec 61 gives (61+59)/60 = 2 minutes, and 60 gives 119/60 = 1.
            if (apiErr.code == "LOGIN_LOCKED" && retry != null && retry > 0) {
                // Round the lockout up to whole minutes
                val minutes = ((retry + 59) / 60)
                msg = "${apiErr.message}（约 $minutes 分钟后解锁）"
            }
            uiState.update { it.copy(isSubmitting = false, errorMessage = msg) }
        }
    }
}
