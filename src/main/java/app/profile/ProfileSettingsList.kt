package app.profile

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * The settings item of the profile list (kind 1): SettingsCards with the captured dialog flags and
 * states.
 */
@Suppress("UNCHECKED_CAST")
internal class ProfileSettingsList(
    val viewModel: AccountViewModel,
    val showFeedbackDialog: MutableState<Any?>,
    val showPasswordDialog: MutableState<Any?>,
    val context: Context,
    val updateChecker: AppUpdateManager,
    val ignoreBatteryOptimization: State<Any?>,
    val uiState: State<Any?>,
    val isCheckingUpdate: State<Any?>,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = {
            SettingsCards(
                viewModel, showFeedbackDialog as MutableState<Boolean>, showPasswordDialog as MutableState<Boolean>,
                context, updateChecker, ignoreBatteryOptimization as State<Boolean>,
                uiState as State<ProfileUiState>, isCheckingUpdate as State<Boolean>,
            )
        }
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
