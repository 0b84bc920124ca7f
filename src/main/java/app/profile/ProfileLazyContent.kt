/*
 * Fills a lazy list with the profile screen's five keyed sections in a fixed order: title, VIP
 * card, audio preferences, settings list and logout button. Each section's content is a lambda
 * object built from this class's fields. uiState and viewModel are shared by several sections, so
 * an update to them reaches each section that holds them.
 */
package app.profile

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ClipboardManager
import com.dalvifen.sleep.data.remote.UserSummaryDto
import common.StateButtonContent
import compiled.Foundation

internal class ProfileLazyContent(
    val userSummary: UserSummaryDto?,
    val showShopButton: Boolean,
    val email: String,
    val inputText: MutableState<Any?>,
    val uiState: MutableState<Any?>,
    val viewModel: AccountViewModel,
    val clipboard: ClipboardManager,
    val shopUrl: String?,
    val context: Context,
    val shopButtonText: String?,
    val emailCopied: MutableState<Any?>,
    val showFeedbackDialog: MutableState<Any?>,
    val showPasswordDialog: MutableState<Any?>,
    val updateManager: AppUpdateManager,
    val batteryOptimizationIgnored: MutableState<Any?>,
    val isCheckingUpdate: MutableState<Any?>,
    val showLogoutConfirm: MutableState<Any?>,
) : (Any?) -> Any? {
    /**
     * target must be a LazyListScope, or the cast throws. The result is always Unit.
     */
    override fun invoke(target: Any?): Any? {
        val scope = target as LazyListScope
        // The string keys must stay unique within the list, so that each item keeps its identity
        // across updates.
        scope.item("profile_title", content = ProfileComposables.titleItem)
        val vipCard = ProfileVipCard(
            userSummary,
            showShopButton,
            email,
            inputText,
            uiState,
            viewModel,
            clipboard,
            shopUrl,
            context,
            shopButtonText,
            emailCopied,
        )
        // The content is wrapped with a fixed key and tracking enabled. The other sections below
        // follow the same pattern.
        Foundation.item(scope, "vip_card", composableLambdaInstance(-16608327, true, vipCard))
        // The audio section gets only the view model and uiState.
        val audioPreferences = ProfileAudioPreferences(viewModel, uiState, 1)
        Foundation.item(scope, "audio_preferences", composableLambdaInstance(61512762, true, audioPreferences))
        val settingsList = ProfileSettingsList(
            viewModel,
            showFeedbackDialog,
            showPasswordDialog,
            context,
            updateManager,
            batteryOptimizationIgnored,
            uiState,
            isCheckingUpdate,
            1,
        )
        Foundation.item(scope, "settings_list", composableLambdaInstance(139633851, true, settingsList))
        // The button gets showLogoutConfirm, while the settings list above gets isCheckingUpdate.
        // They are separate state objects.
        val logoutButton = StateButtonContent(showLogoutConfirm, 3)
        Foundation.item(scope, "logout_button", composableLambdaInstance(217754940, true, logoutButton))
        return Unit
    }
}
