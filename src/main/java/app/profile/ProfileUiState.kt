/*
 * Holds an immutable snapshot of the profile screen: user, public config, server and version data.
 * Each operation (redeem, password change, feedback, server switch, update check) has a busy flag
 * and error or success text. Changes are made with copy on the view model's state.
 */
package app.profile

import com.dalvifen.sleep.data.remote.AppLatestReleaseDto
import com.dalvifen.sleep.data.remote.PublicConfigDto
import com.dalvifen.sleep.data.remote.UserSummaryDto

data class ProfileUiState(
    val user: UserSummaryDto?,
    val publicConfig: PublicConfigDto?,
    val loudnessEqualizerEnabled: Boolean,
    val serverUrl: String,
    val currentVersionCode: Int,
    val currentVersionName: String,
    val isRefreshing: Boolean,
    val isRedeeming: Boolean,
    val redeemError: String?,
    val redeemSuccessMessage: String?,
    val isChangingPassword: Boolean,
    val changePasswordError: String?,
    val changePasswordSuccess: String?,
    val isSubmittingFeedback: Boolean,
    val feedbackError: String?,
    val feedbackSuccess: String?,
    val isProbingServer: Boolean,
    val serverSwitchError: String?,
    val serverSwitchSuccess: String?,
    val isCheckingUpdate: Boolean,
    val availableUpdate: AppLatestReleaseDto?,
    val updateCheckMessage: String?,
    val transientMessage: String?,
) {
    /**
     * Builds the starting state with no config, no update, every busy flag false and every message
     * null. The arguments are positional, so a field added to the primary constructor must be
     * added here in the same place.
     */
    constructor(
        userSummary: UserSummaryDto?,
        loudnessEqualizerEnabled: Boolean,
        serverUrl: String,
        currentVersionCode: Int,
        currentVersionName: String,
    ) : this(
        userSummary, null, loudnessEqualizerEnabled, serverUrl, currentVersionCode, currentVersionName,
        false, false, null, null, false, null, null, false, null, null, false, null, null, false, null, null, null,
    )
}

/**
 * A null user gives false, and only an isVip exactly equal to true counts as active.
 */
val ProfileUiState.isVipActive: Boolean get() = user?.isVip == true
