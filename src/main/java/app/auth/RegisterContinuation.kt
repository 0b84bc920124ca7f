/*
 * Runs one registration attempt. It checks the inputs in a fixed order: server register mode,
 * username, password length, captcha id, captcha answer, then redeem code. Only then does it call
 * the register API and store the session and clock anchor on success. The captcha generation
 * counter is read before the call. If it has changed by the time a failure arrives, the failure
 * belongs to an older captcha and is dropped. After a failure the code either marks registration
 * as closed locally or fetches a fresh captcha under the same generation.
 */
package app.auth

import com.dalvifen.sleep.data.remote.PublicConfigDto
import com.dalvifen.sleep.data.remote.RegisterRequest
import com.dalvifen.sleep.data.remote.parseApiError
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

internal class RegisterContinuation(
    private val viewModel: LoginViewModel,
    private val username: String,
    private val password: String,
    private val captchaAnswer: String,
    private val redeemCode: String?,
) {
    suspend operator fun invoke() {
        val uiState = viewModel.mutableUiState
        val sessionStore = viewModel.sessionStore
        val generation = viewModel.captchaGeneration
        val current = uiState.value
        // A register attempt is already running, so this call returns without changes.
        if (current.isSubmitting) return
        // A missing config or registerMode counts as "open". Case and spaces are normalised, so "
        // Redeem_Only " becomes "redeem_only".
        val mode = current.publicConfig?.registerMode?.trim()?.lowercase() ?: "open"
        if (mode == "closed") {
            uiState.update { it.copy(errorMessage = "当前已暂停新注册，请联系客服") }
            return
        }
        val name = username.trim()
        if (name.isEmpty()) {
            uiState.update { it.copy(errorMessage = "请输入用户名") }
            return
        }
        val pass = password
        if (pass.isEmpty()) {
            uiState.update { it.copy(errorMessage = "请输入密码") }
            return
        }
        // length counts UTF-16 chars, so "abc12" (5) is rejected and "abc123" passes.
        if (pass.length < 6) {
            uiState.update { it.copy(errorMessage = "密码长度至少为 6 位") }
            return
        }
        // The generation snapshot tags the captcha refetch and lets the failure handler spot a
        // stale result.
        val gen = generation.get()
        val cid = current.captchaId
        // With no captcha id yet, a fetch is started and this attempt ends; the user must submit
        // again.
        if (cid.isBlank()) {
            uiState.update { it.copy(errorMessage = "验证码尚未加载，正在刷新") }
            viewModel.fetchCaptcha(gen, keepError = true)
            return
        }
        val ans = captchaAnswer.trim()
        if (ans.isEmpty()) {
            uiState.update { it.copy(errorMessage = "请输入算术验证码结果") }
            return
        }
        // The code is trimmed and upper-cased, so " ab12 " becomes "AB12", and a blank code
        // becomes null.
        val rc = redeemCode?.trim()?.uppercase()?.takeIf { it.isNotEmpty() }
        if (mode == "redeem_only" && rc == null) {
            uiState.update { it.copy(errorMessage = "当前仅限凭有效卡密注册，请输入卡密") }
            return
        }
        uiState.update { it.copy(isSubmitting = true, errorMessage = null) }
        runCatching {
            val deviceId = sessionStore.deviceId()
            val deviceKey = viewModel.deviceKeyProvider()
            val res = viewModel.api.register(
                RegisterRequest(
                    username = name,
                    password = pass,
                    captchaId = cid,
                    captchaAnswer = ans,
                    deviceId = deviceId,
                    deviceKey = deviceKey,
                    redeemCode = if (mode == "redeem_only") rc else null,
                ),
            )
            sessionStore.saveSession(
                res.accessToken,
                res.user,
                res.offlineVoucher,
            )
            sessionStore.saveClockAnchor(viewModel.captureClockAnchor())
            uiState.update { it.copy(isSubmitting = false, authenticated = true, errorMessage = null) }
        }.onFailure { e ->
            if (e is CancellationException) throw e
            // A newer captcha request has started; this failure is stale
            if (generation.get() != gen) return@onFailure
            val apiErr = parseApiError(e)
            val code = apiErr.code
            uiState.update {
                val msg = apiErr.message
                // Recording "closed" locally makes the next attempt stop at the mode check without
                // a network call. A default config is created if none was loaded.
                val next = if (code == "REGISTRATION_CLOSED") {
                    val prev = it.publicConfig ?: PublicConfigDto()
                    prev.copy(registerMode = "closed")
                } else {
                    it.publicConfig
                }
                it.copy(
                    isSubmitting = false,
                    errorMessage = msg,
                    publicConfig = next,
                )
            }
            // Any other failure loads a new captcha so the user can retry, with keepError = true.
            if (code != "REGISTRATION_CLOSED") {
                viewModel.fetchCaptcha(gen, keepError = true)
            }
        }
    }
}
