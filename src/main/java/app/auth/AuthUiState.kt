/*
 * Immutable snapshot of the login and register screen. The continuations replace it through copy()
 * inside update(), and isSubmitting blocks a second submit while one is running.
 */
package app.auth

import com.dalvifen.sleep.data.remote.PublicConfigDto

data class AuthUiState(
    val tab: AuthMode = AuthMode.LOGIN,
    val publicConfig: PublicConfigDto? = null,
    val captchaId: String = "",
    val captchaImageBase64: String? = null,
    val isLoadingCaptcha: Boolean = false,
    val isSubmitting: Boolean = false,
    val errorMessage: String? = null,
    val serverUrl: String = "",
    val isProbingServer: Boolean = false,
    val serverSwitchError: String? = null,
    val serverSwitchSuccess: String? = null,
    val authenticated: Boolean = false,
)
