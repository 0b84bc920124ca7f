/*
 * Checks a password change locally, then sends it to the API and reports the result through the
 * view model's shared UI state. Each failed check sets changePasswordError, clears the success
 * text and returns before any network call. isChangingPassword is set before the request and
 * cleared on both outcomes.
 */
package app.profile

import com.dalvifen.sleep.data.remote.ChangePasswordRequest
import com.dalvifen.sleep.data.remote.parseApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

class ChangePasswordAction(
    private val viewModel: AccountViewModel,
    private val currentPassword: String,
    private val newPassword: String,
    private val confirmPassword: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Re-entry guard: a second call while a request is pending does nothing, not even clear
        // the old messages.
        if (viewModel._uiState.value.isChangingPassword) return
        if (currentPassword.isEmpty()) {
            viewModel._uiState.update {
                it.copy(changePasswordError = "请输入当前密码", changePasswordSuccess = null)
            }
            return
        }
        // For example, "abc12" has 5 characters and is rejected, while "abc123" passes.
        if (newPassword.length < 6) {
            viewModel._uiState.update {
                it.copy(changePasswordError = "新密码长度至少为 6 位", changePasswordSuccess = null)
            }
            return
        }
        if (newPassword != confirmPassword) {
            viewModel._uiState.update {
                it.copy(changePasswordError = "两次输入的新密码不一致", changePasswordSuccess = null)
            }
            return
        }
        // Runs after the match check, so only a confirmed new password is compared with the
        // current one.
        if (newPassword == currentPassword) {
            viewModel._uiState.update {
                it.copy(changePasswordError = "新密码不能与当前密码相同", changePasswordSuccess = null)
            }
            return
        }

        // Clears the old messages so the screen shows only the busy state while the request runs.
        viewModel._uiState.update {
            it.copy(
                isChangingPassword = true,
                changePasswordError = null,
                changePasswordSuccess = null,
            )
        }
        try {
            val response = viewModel.api.changePassword(
                ChangePasswordRequest(
                    currentPassword = currentPassword,
                    newPassword = newPassword,
                )
            )
            // If the server message is blank, the default success text is shown.
            viewModel._uiState.update {
                it.copy(
                    isChangingPassword = false,
                    changePasswordError = null,
                    changePasswordSuccess = response.message.ifBlank { "密码修改成功" },
                )
            }
        } catch (err: Throwable) {
            // Rethrows coroutine cancellation so that a cancelled request is not shown as an
            // error.
            if (err is CancellationException) throw err
            viewModel._uiState.update {
                it.copy(
                    isChangingPassword = false,
                    changePasswordError = err.parseApiError().message,
                    changePasswordSuccess = null,
                )
            }
        }
    }
}
