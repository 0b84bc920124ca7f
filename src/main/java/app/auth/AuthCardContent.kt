/*
 * Draws the tab strip and either the login or the register form, wiring every field to
 * caller-owned state holders and to LoginViewModel. Text edits go through TextChangeLambda, and
 * the login submit and the redeem-code paste go through MultiActionLambda. The register submit
 * launches viewModel.register in viewModelScope. A tab change writes authMode first and then tells
 * the view model, and the tabs are disabled while a submission runs.
 */
package app.auth

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.ui.util.AuthTabs
import app.ui.util.LoginForm
import app.ui.util.RegisterForm
import kotlinx.coroutines.launch

/** Body of the auth card: the login/register tabs and the form of the selected tab. */
@Composable
fun AuthCardContent(
    uiState: State<AuthUiState>,
    authMode: MutableState<AuthMode>,
    username: MutableState<String>,
    password: MutableState<String>,
    captchaAnswer: MutableState<String>,
    redeemCode: MutableState<String>,
    context: Context,
    focusManager: FocusManager,
    registerMode: String,
    viewModel: LoginViewModel,
    clipboardManager: ClipboardManager,
) {
    // Reading value from the State during composition subscribes this composable, so it recomposes
    // whenever the auth state changes.
    val state = uiState.value
    // Saved across configuration changes and shared by both forms, so switching tabs keeps the
    // password shown or hidden as it was.
    val passwordVisible = rememberSaveable { mutableStateOf(false) }
    // The tab strip and the register form's back link both use this, so both paths update the
    // local mode and the view model in the same order.
    val selectTab = { mode: AuthMode ->
        authMode.value = mode
        viewModel.selectTab(mode)
    }
    Column(verticalArrangement = Arrangement.spacedBy(18.dp)) {
        AuthTabs(authMode.value, !state.isSubmitting, selectTab)
        if (authMode.value == AuthMode.LOGIN) {
            // Login and register share the username and password holders, so text typed on one tab
            // is still there after switching.
            LoginForm(
                username = username.value,
                password = password.value,
                passwordVisible = passwordVisible.value,
                loading = state.isSubmitting,
                error = state.errorMessage,
                onUsernameChange = TextChangeLambda(viewModel, username, 0),
                onPasswordChange = TextChangeLambda(viewModel, password, 0),
                onTogglePasswordVisible = { passwordVisible.value = !passwordVisible.value },
                onSubmit = MultiActionLambda(focusManager, viewModel, username, password),
            )
        } else {
            // A null captcha image is passed on as an empty string. On submit, focus is cleared
            // and the four field values are copied into locals before launch, so register gets the
            // text as it was when submit was pressed, even if the fields change while the call
            // runs.
            RegisterForm(
                registerMode = registerMode,
                config = state.publicConfig,
                username = username.value,
                password = password.value,
                passwordVisible = passwordVisible.value,
                captchaImage = state.captchaImageBase64 ?: "",
                captchaLoading = state.isLoadingCaptcha,
                captchaAnswer = captchaAnswer.value,
                redeemCode = redeemCode.value,
                loading = state.isSubmitting,
                error = state.errorMessage,
                onUsernameChange = TextChangeLambda(viewModel, username, 0),
                onPasswordChange = TextChangeLambda(viewModel, password, 0),
                onTogglePasswordVisible = { passwordVisible.value = !passwordVisible.value },
                onCaptchaAnswerChange = TextChangeLambda(viewModel, captchaAnswer, 0),
                onRefreshCaptcha = { viewModel.launchCaptchaFetch() },
                onRedeemCodeChange = TextChangeLambda(viewModel, redeemCode, 0),
                onPasteRedeemCode = MultiActionLambda(clipboardManager, viewModel, context, redeemCode, 0),
                onOpenShop = OpenUrlLambda(context, 0),
                onBackToLogin = { selectTab(AuthMode.LOGIN) },
                onSubmit = {
                    focusManager.clearFocus()
                    val u = username.value
                    val p = password.value
                    val answer = captchaAnswer.value
                    val code = redeemCode.value
                    viewModel.viewModelScope.launch { viewModel.register(u, p, answer, code) }
                },
            )
        }
    }
}
