/*
 * Lays out one card with four tappable rows, separated by inset dividers: feedback, password
 * change, background battery exemption and update check. The first two rows only set the caller's
 * MutableState flags, and the caller is left to show the matching dialogs. The battery row opens a
 * system settings screen. The update row calls AppUpdateManager.checkForUpdate and shows a spinner
 * while isCheckingUpdate is true. Every shown value comes from the State objects passed in, so a
 * change to any of them recomposes the card.
 */
package app.profile

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.BatteryChargingFull
import androidx.compose.material.icons.rounded.Feedback
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.SystemUpdate
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.sleep.ui.GlassCard
import app.ui.util.ColorPalette

@Composable
internal fun SettingsCards(
    viewModel: AccountViewModel,
    showFeedbackDialog: MutableState<Boolean>,
    showPasswordDialog: MutableState<Boolean>,
    context: Context,
    updateChecker: AppUpdateManager,
    ignoreBatteryOptimization: State<Boolean>,
    uiState: State<ProfileUiState>,
    isCheckingUpdate: State<Boolean>
) {
    GlassCard(contentPadding = PaddingValues(vertical = 6.dp)) {
        // This only sets the flag. The dialog itself must be shown by whoever owns
        // showFeedbackDialog.
        SettingsItem(
            icon = Icons.Rounded.Feedback,
            iconTint = ColorPalette.Highlight,
            title = "意见反馈 / 求资源",
            subtitle = "提交想要收录的助眠作品或问题建议",
            onClick = { showFeedbackDialog.value = true }
        )
        // The 18 dp horizontal padding insets each divider from the card edges. The same padding
        // is repeated between every pair of rows.
        HorizontalDivider(Modifier.padding(horizontal = 18.dp), color = ColorPalette.Divider)
        SettingsItem(
            icon = Icons.Rounded.Lock,
            iconTint = ColorPalette.TextPrimary,
            title = "修改密码",
            subtitle = "更新当前账户登录密码",
            onClick = { showPasswordDialog.value = true }
        )
        HorizontalDivider(Modifier.padding(horizontal = 18.dp), color = ColorPalette.Divider)
        // Both the tint and the subtitle depend on ignoreBatteryOptimization: the accent tint and
        // the first subtitle when it is true, the highlight tint and the second otherwise.
        // FLAG_ACTIVITY_NEW_TASK is added because starting an activity from a Context that is not
        // an Activity requires it.
        SettingsItem(
            icon = Icons.Rounded.BatteryChargingFull,
            iconTint = if (ignoreBatteryOptimization.value) ColorPalette.Accent else ColorPalette.Highlight,
            title = "防锁屏断流设置",
            subtitle = if (ignoreBatteryOptimization.value) "已开启后台无限制保护" else "避免国产手机息屏后自动中断后台播放",
            onClick = {
                context.startActivity(
                    Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        )
        HorizontalDivider(Modifier.padding(horizontal = 18.dp), color = ColorPalette.Divider)
        // The subtitle joins the version name and code from uiState. For example, a name of 1.2.0
        // and a code of 12 produce "v1.2.0 (12)" after the label.
        SettingsItem(
            icon = Icons.Rounded.SystemUpdate,
            iconTint = ColorPalette.SecondaryAccent,
            title = "检查 App 更新",
            subtitle = "当前版本 v${uiState.value.currentVersionName} (${uiState.value.currentVersionCode})",
            trailing = {
                if (isCheckingUpdate.value) {
                    // The trailing slot shows an 18 dp spinner only while isCheckingUpdate is
                    // true, and nothing otherwise. The row's onClick is not disabled meanwhile, so
                    // taps still call checkForUpdate during a check.
                    CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                }
            },
            onClick = { updateChecker.checkForUpdate() }
        )
    }
}
