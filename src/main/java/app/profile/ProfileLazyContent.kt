package app.profile

import L.b0_2
import android.content.Context
import com.dalvifen.sleep.data.remote.UserSummaryDto
import common.StateButtonContent
import w0.d0_2

internal class ProfileLazyContent(
    val userSummary: UserSummaryDto?,
    val isVip: Boolean,
    val nickname: String,
    val vipState: b0_2,
    val audioState: b0_2,
    val settingsState: AccountViewModel,
    val currentVersion: d0_2,
    val avatarUrl: String?,
    val context: Context,
    val notificationState: String?,
    val sleepTimerState: b0_2,
    val wakeUpState: b0_2,
    val reminderState: b0_2,
    val navigator: AppUpdateManager,
    val darkModeState: b0_2,
    val logoutState: b0_2,
    val logoutAction: b0_2,
) : K3.c_2 {
    /**
     * Items are added to the scope in display order: title, VIP card, audio preferences, settings
     * list, logout button.
     */
    override fun invoke(target: Any?): Any? {
        val scope = target as androidx.compose.foundation.lazy.LazyListScope
        u.g_2.a(scope, "profile_title", ProfileComposables.titleItem)
        val vipCard = ProfileVipCard(
            userSummary,
            isVip,
            nickname,
            vipState,
            audioState,
            settingsState,
            currentVersion,
            avatarUrl,
            context,
            notificationState,
            sleepTimerState,
        )
        // Each item has its own string key and its own fixed integer; reordering these calls
        // reorders the screen.
        u.g_2.a(scope, "vip_card", T.b_2(-16608327, vipCard, true))
        val audioPreferences = ProfileAudioPreferences(settingsState, audioState, 1)
        u.g_2.a(scope, "audio_preferences", T.b_2(61512762, audioPreferences, true))
        val settingsList = ProfileSettingsList(
            settingsState,
            wakeUpState,
            reminderState,
            context,
            navigator,
            darkModeState,
            audioState,
            logoutState,
            1,
        )
        u.g_2.a(scope, "settings_list", T.b_2(139633851, settingsList, true))
        // The button gets logoutAction, while the settings list above gets logoutState. They are
        // separate state objects.
        val logoutButton = StateButtonContent(logoutAction, 3)
        u.g_2.a(scope, "logout_button", T.b_2(217754940, logoutButton, true))
        return w3.z_2.a
    }
}
