/*
 * Holds and updates the profile screen's state as a single ProfileUiState in a MutableStateFlow,
 * exposed read-only to the UI. The initial values are read from SessionStore, and two collectors
 * started in init keep the equalizer flag and user summary in step with the store. Each user
 * action launches in viewModelScope and follows the same pattern: validate input, set a busy flag,
 * call NocturneApi, then write the results to the store and the state and clear the flag. Password
 * changes and server probing are handed to separate action objects. Password changes receive this
 * view model so they can use its internal fields.
 */
package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dalvifen.sleep.data.local.SessionStore
import com.dalvifen.sleep.data.local.ClockAnchor
import com.dalvifen.sleep.data.remote.FeedbackRequest
import com.dalvifen.sleep.data.remote.NocturneApi
import com.dalvifen.sleep.data.remote.RedeemRequest
import com.dalvifen.sleep.data.remote.UserSummaryDto
import com.dalvifen.sleep.data.remote.parseApiError
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * The api, sessionStore and _uiState members are internal so that code in the same module, such as
 * the password action given this instance, can use them. The onEqualizerChanged callback is
 * invoked on every toggle, in addition to the store write.
 */
class AccountViewModel(
    internal val api: NocturneApi,
    internal val sessionStore: SessionStore,
    okHttpClient: OkHttpClient,
    private val onEqualizerChanged: (Boolean) -> Unit,
) : ViewModel() {

    // Captures the clock reference stored alongside an offline voucher
    private val clockProvider: () -> ClockAnchor = { ClockAnchor.now() }
    /**
     * Called as a suspend function that returns a Result, whose success value is the URL to store.
     */
    private val probeServer = ProbeServerHealthAction(okHttpClient)
    
    /**
     * Every change goes through update with copy, so each field not named in a change keeps its
     * current value.
     */
    internal val _uiState = MutableStateFlow(
        ProfileUiState(
            userSummary = sessionStore.currentUser(),
            loudnessEqualizerEnabled = sessionStore.equalizerEnabled.value,
            serverUrl = sessionStore.baseUrl(),
            currentVersionCode = 4,
            currentVersionName = "1.0.3"
        )
    )
    val uiState: StateFlow<ProfileUiState> = _uiState.asStateFlow()

    init {
        // Listen for equalizer changes in sessionStore and update local UI state
        viewModelScope.launch {
            // collectLatest keeps this field equal to the store's latest value, including values
            // written by setEqualizerEnabled.
            sessionStore.equalizerEnabled.collectLatest { enabled ->
                _uiState.update { it.copy(loudnessEqualizerEnabled = enabled) }
            }
        }

        // Listen for user summary changes (e.g. after refresh)
        viewModelScope.launch {
            // The token value itself is ignored. Each emission only triggers a fresh read of the
            // stored user summary.
            sessionStore.tokenFlow.collectLatest { _ ->
                _uiState.update { it.copy(user = sessionStore.currentUser()) }
            }
        }
    }

    fun clearError() {
        _uiState.update { it.copy(redeemError = null, redeemSuccessMessage = null) }
    }

    fun clearNoticeMessage() {
        _uiState.update { it.copy(transientMessage = null) }
    }

    /**
     * Re-reads the store synchronously with no network call. It is useful after another screen has
     * changed the session.
     */
    fun refreshSession() {
        _uiState.update { it.copy(
            user = sessionStore.currentUser(),
            loudnessEqualizerEnabled = sessionStore.equalizerEnabled.value,
            serverUrl = sessionStore.baseUrl()
        ) }
    }

    fun initialLoad() {
        viewModelScope.launch {
            // The flag is set before the refresh starts, and refreshProfile clears it when it
            // finishes.
            _uiState.update { it.copy(isRefreshing = true) }
            refreshProfile()
        }
    }

    /**
     * Both requests run concurrently. Each is wrapped in runCatching, so a failure in one does not
     * cancel or lose the other.
     */
    suspend fun refreshProfile() = coroutineScope {
        val meDeferred = async { runCatching { api.getMe() } }
        val configDeferred = async { runCatching { api.getPublicConfig() } }

        val userResult = meDeferred.await()
        val publicConfig = configDeferred.await().getOrNull()

        var userSummary: UserSummaryDto? = null
        // On failure nothing is written to the store. The state then falls back to the stored
        // user, then to the user already shown.
        userResult.onSuccess { me ->
            val summary = me.toUserSummary()
            userSummary = summary
            sessionStore.saveUser(summary)
            // The voucher is written even when it is null. A clock anchor is saved only when a
            // voucher exists, so the anchor matches the time the voucher was received.
            sessionStore.setOfflineVoucher(me.offlineVoucher)
            if (me.offlineVoucher != null) {
                sessionStore.saveClockAnchor(clockProvider())
            }
        }

        // A failed config request keeps the previous publicConfig rather than clearing it.
        _uiState.update { 
            it.copy(
                user = userSummary ?: sessionStore.currentUser() ?: it.user,
                publicConfig = publicConfig ?: it.publicConfig,
                isRefreshing = false
            )
        }
    }

    fun redeemCard(cardCode: String) {
        viewModelScope.launch {
            // Normalises input, so " ab12 " becomes "AB12". Input that is blank after trimming is
            // rejected below without a request.
            val code = cardCode.trim().uppercase()
            // A second tap while a redemption is in flight is ignored.
            if (_uiState.value.isRedeeming) return@launch
            if (code.isEmpty()) {
                _uiState.update { it.copy(redeemError = "请输入卡密激活码", redeemSuccessMessage = null) }
                return@launch
            }

            _uiState.update { it.copy(isRedeeming = true, redeemError = null, redeemSuccessMessage = null) }
            try {
                val me = api.redeemVip(RedeemRequest(code = code))
                
                // Refresh user summary locally
                var updatedUser = sessionStore.currentUser()
                // With no stored user, the summary is fetched. If that also fails, finalSummary
                // stays null and only the voucher and the message are updated.
                if (updatedUser == null) {
                    updatedUser = runCatching { api.getMe().toUserSummary() }.getOrNull()
                }
                
                // Only the membership fields are taken from the redeem response. All other summary
                // fields come from the stored or fetched user.
                val finalSummary = updatedUser?.copy(
                    isVip = me.isVip,
                    vipExpireAt = me.vipExpireAt,
                    isPermanent = me.isPermanent
                )
                if (finalSummary != null) {
                    sessionStore.saveUser(finalSummary)
                }

                sessionStore.setOfflineVoucher(me.offlineVoucher)
                if (me.offlineVoucher != null) {
                    sessionStore.saveClockAnchor(clockProvider())
                }

                _uiState.update { 
                    it.copy(
                        user = finalSummary ?: it.user,
                        redeemError = null,
                        redeemSuccessMessage = if (me.isPermanent) "已成功激活永久会员" else "会员激活成功",
                        isRedeeming = false
                    )
                }
            } catch (e: Throwable) {
                // Cancellation is rethrown so that a cleared view model stops here instead of
                // showing an error.
                if (e is kotlinx.coroutines.CancellationException) throw e
                _uiState.update {
                    it.copy(redeemError = parseApiError(e).message, redeemSuccessMessage = null, isRedeeming = false)
                }
            }
        }
    }

    fun submitFeedback(category: String, content: String) {
        viewModelScope.launch {
            if (_uiState.value.isSubmittingFeedback) return@launch

            val normalizedCategory = category.trim()
            val normalizedContent = content.trim()

            // The category must be 1 to 40 characters after trimming. Checks run in order:
            // category, empty content, then length, so only the first failure is reported.
            if (normalizedCategory.isEmpty() || normalizedCategory.length > 40) {
                _uiState.update {
                    it.copy(feedbackError = "请选择或填写 1–40 字的反馈分类", feedbackSuccess = null)
                }
                return@launch
            }

            if (normalizedContent.isEmpty()) {
                _uiState.update { it.copy(feedbackError = "请输入反馈或求资源内容", feedbackSuccess = null) }
                return@launch
            }

            // For example, 501 characters after trimming fails this check, while 500 passes.
            if (normalizedContent.length > 500) {
                _uiState.update { it.copy(feedbackError = "反馈内容不能超过 500 字", feedbackSuccess = null) }
                return@launch
            }

            _uiState.update { it.copy(isSubmittingFeedback = true, feedbackError = null, feedbackSuccess = null) }
            try {
                api.submitFeedback(
                    FeedbackRequest(
                        category = normalizedCategory,
                        content = normalizedContent
                    )
                )
                _uiState.update { 
                    it.copy(
                        feedbackError = null,
                        feedbackSuccess = "已收到您的反馈，我们会尽快处理并在通知中心回复",
                        isSubmittingFeedback = false
                    )
                }
            } catch (e: Throwable) {
                // Cancellation is rethrown for the same reason as in redeemCard. Every other error
                // is turned into a message by parseApiError.
                if (e is kotlinx.coroutines.CancellationException) throw e
                _uiState.update { 
                    it.copy(
                        feedbackError = parseApiError(e).message,
                        feedbackSuccess = null,
                        isSubmittingFeedback = false
                    )
                }
            }
        }
    }

    /** Stores the typed address once it answers as a Nocturne server; a refused one leaves the stored address. */
    fun switchServer(address: String) {
        // The busy flag is set before launching, so the UI shows probing immediately.
        _uiState.update { it.copy(isProbingServer = true, serverSwitchError = null, serverSwitchSuccess = null) }
        viewModelScope.launch {
            probeServer(address).onSuccess { url ->
                sessionStore.saveBaseUrl(url)
                _uiState.update { it.copy(serverUrl = url, isProbingServer = false, serverSwitchSuccess = "服务器已切换") }
            }.onFailure { e -> _uiState.update { it.copy(isProbingServer = false, serverSwitchError = e.message) } }
        }
    }

    /**
     * The state is not updated here. It changes when the equalizerEnabled collector in init
     * receives the new value.
     */
    fun setEqualizerEnabled(enabled: Boolean) {
        sessionStore.setEqualizerEnabled(enabled)
        onEqualizerChanged(enabled)
    }

    fun changePassword(currentPassword: String, newPassword: String, confirmPassword: String) {
        // The action receives both this view model and the launched coroutine's scope.
        viewModelScope.launch { ChangePasswordAction(this@AccountViewModel, currentPassword, newPassword, confirmPassword)(this) }
    }

    companion object {
        /**
         * Builds a factory so that ViewModelProvider can create the view model with these
         * dependencies.
         */
        fun factory(
            api: NocturneApi,
            sessionStore: SessionStore,
            okHttpClient: OkHttpClient,
            onEqualizerChanged: (Boolean) -> Unit,
        ): ViewModelProvider.Factory =
            viewModelFactory { initializer { AccountViewModel(api, sessionStore, okHttpClient, onEqualizerChanged) } }
    }
}
