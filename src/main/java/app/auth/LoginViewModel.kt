/*
 * Drives the sign-in screen. A single AuthUiState flow holds the screen state, and the class loads
 * the server's public config and a captcha and lets the user switch server after a probe. Each
 * fetch captures the current generation number at launch and applies its result only if that
 * number still matches. A server switch bumps the number and cancels both running jobs, so late
 * answers from the old server are dropped. Loading the config chains into a captcha fetch unless
 * registration is closed. Login and register are handed to continuation objects that receive this
 * view model.
 */
package app.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dalvifen.sleep.data.remote.NocturneApi
import com.dalvifen.sleep.data.remote.parseApiError
import com.dalvifen.sleep.data.local.ClockAnchor
import com.dalvifen.sleep.data.local.SessionStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import java.util.concurrent.atomic.AtomicLong

class LoginViewModel(
    internal val api: NocturneApi,
    internal val sessionStore: SessionStore,
    okHttpClient: OkHttpClient,
) : ViewModel() {
    /**
     * The initial state is the login tab with no captcha, pointing at the server URL the session
     * store holds when the view model is built.
     */
    private val _uiState =
        MutableStateFlow(
            AuthUiState(
                tab = AuthMode.LOGIN,
                captchaId = "",
                captchaImageBase64 = null,
                serverUrl = sessionStore.baseUrl(),
            ),
        )
    val uiState = _uiState.asStateFlow()
    /**
     * Gives code in the same module write access to the state behind the read-only uiState.
     */
    internal val mutableUiState get() = _uiState

    // A request only applies its result while this still equals the value it started with.
    private val generation = AtomicLong(0L)
    internal val captchaGeneration get() = generation
    /**
     * The jobs are kept so repeated launches reuse a running request and switchServer can cancel
     * them.
     */
    private var configJob: Job? = null
    private var captchaJob: Job? = null
    private val probeServer = ServerHealthProbeContinuation(okHttpClient)

    fun clearError() {
        // Skips the copy when there is no error to clear.
        if (_uiState.value.errorMessage != null) {
            _uiState.update { it.copy(errorMessage = null) }
        }
    }

    fun launchConfigFetch(): Job {
        val existing = configJob
        // Returns the running job instead of starting a second one, so callers can still join the
        // request that is in flight.
        if (existing != null && existing.isActive) return existing
        // The generation is read before launching, so a server switch during the request makes its
        // result stale.
        val g = generation.get()
        return viewModelScope.launch { fetchPublicConfig(g) }.also { configJob = it }
    }

    fun launchCaptchaFetch() {
        if (captchaJob?.isActive == true) return
        val g = generation.get()
        captchaJob = viewModelScope.launch { fetchCaptcha(g, keepError = false) }
    }

    internal suspend fun fetchPublicConfig(gen: Long) {
        try {
            val config = api.getPublicConfig()
            if (generation.get() != gen) return
            _uiState.update { it.copy(publicConfig = config, errorMessage = it.errorMessage) }
            // The mode is trimmed and lowercased, so " Closed " also counts as closed; any other
            // value, including an empty one, loads a captcha. That captcha load runs inside the
            // config job rather than captchaJob, and it keeps the config error.
            val mode = config.registerMode.trim().lowercase()
            if (mode != "closed") {
                fetchCaptcha(gen, keepError = true)
            }
        } catch (e: Throwable) {
            // Rethrowing cancellation lets a cancel from switchServer end the coroutine instead of
            // surfacing as an error message.
            if (e is CancellationException) throw e
            if (generation.get() != gen) return
            val apiError = e.parseApiError()
            _uiState.update { it.copy(errorMessage = apiError.message) }
        }
    }

    /** Stores the typed address once it answers as a Nocturne server, then loads its config and captcha. */
    fun switchServer(address: String) {
        // Clears the outcome of any earlier switch and flags probing before the network check
        // starts.
        _uiState.update { it.copy(isProbingServer = true, serverSwitchError = null, serverSwitchSuccess = null) }
        viewModelScope.launch {
            // The URL produced by the probe is saved, not the raw typed address. If the probe
            // fails, the old server, generation and jobs stay untouched.
            probeServer(address).onSuccess { url ->
                sessionStore.saveBaseUrl(url)
                // Late config and captcha answers from the old server are dropped.
                generation.incrementAndGet()
                configJob?.cancel()
                captchaJob?.cancel()
                _uiState.update {
                    // The captcha loading flag is reset here because a cancelled fetch sees the
                    // new generation in its finally block and leaves the flag set, which would
                    // otherwise block every later fetchCaptcha.
                    it.copy(serverUrl = url, isProbingServer = false, serverSwitchSuccess = "服务器已切换", isLoadingCaptcha = false, errorMessage = null)
                }
                // Calling cancel makes the old job inactive, so this starts a fresh request under
                // the new generation.
                launchConfigFetch()
            }.onFailure { e -> _uiState.update { it.copy(isProbingServer = false, serverSwitchError = e.message) } }
        }
    }

    fun selectTab(tab: AuthMode) {
        val current = _uiState.value
        // Reselecting the current tab does nothing and keeps the current error.
        if (current.tab == tab) return
        _uiState.update { it.copy(tab = tab, errorMessage = null) }
        val cfg = current.publicConfig
        val registerClosed = cfg?.registerMode?.trim()?.lowercase() == "closed"
        if (tab == AuthMode.REGISTER) {
            when {
                // With no config yet, the config fetch also loads the captcha when registration is
                // open. The login tab triggers no fetch.
                cfg == null -> launchConfigFetch()
                // A captcha is fetched only if none is loaded, registration is open and no fetch
                // is running.
                cfg != null && current.captchaId.isBlank() && !registerClosed && !current.isLoadingCaptcha -> launchCaptchaFetch()
            }
        }
    }

    suspend fun fetchCaptcha(gen: Long, keepError: Boolean) {
        // The staleness check comes before the loading flag is set, so a stale call leaves no flag
        // behind.
        if (generation.get() != gen) return
        // The config chain and launchCaptchaFetch use different jobs, so this flag is what keeps
        // them from fetching at once.
        if (_uiState.value.isLoadingCaptcha) return
        // With keepError false an earlier message is cleared; when chained from the config load it
        // is kept.
        _uiState.update { it.copy(isLoadingCaptcha = true, errorMessage = if (keepError) it.errorMessage else null) }
        try {
            val c = api.getCaptcha()
            if (generation.get() != gen) return
            _uiState.update {
                it.copy(
                    captchaId = c.captchaId,
                    captchaImageBase64 = c.imageBase64,
                    isLoadingCaptcha = false,
                )
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            if (generation.get() != gen) return
            val apiError = e.parseApiError()
            _uiState.update {
                // For example, if the config load already set an error and keepError is true, that
                // message stays; otherwise the captcha error replaces it.
                val nextError = if (keepError && !it.errorMessage.isNullOrBlank()) it.errorMessage else apiError.message
                it.copy(isLoadingCaptcha = false, errorMessage = nextError)
            }
        } finally {
            // Clears the flag on exits that skipped the reset, such as cancellation, but only for
            // the current generation; for stale ones switchServer resets it instead.
            if (generation.get() == gen && _uiState.value.isLoadingCaptcha) {
                _uiState.update { it.copy(isLoadingCaptcha = false) }
            }
        }
    }

    /** The device's own key, sent with login and register so the server can bind the session to it. */
    internal val deviceKeyProvider: () -> String = { sessionStore.deviceKey() }

    internal fun captureClockAnchor(): ClockAnchor = ClockAnchor.now()

    /**
     * Builds a new continuation for each call and runs it at once.
     */
    suspend fun login(username: String, password: String) = LoginContinuation(this, username, password)()

    suspend fun register(username: String, password: String, captchaAnswer: String, redeemCode: String?) =
        RegisterContinuation(this, username, password, captchaAnswer, redeemCode)()

    companion object {
        @JvmStatic
        suspend fun fetchPublicConfig(viewModel: LoginViewModel, gen: Long) = viewModel.fetchPublicConfig(gen)

        fun factory(api: NocturneApi, sessionStore: SessionStore, okHttpClient: OkHttpClient): ViewModelProvider.Factory =
            AuthViewModelFactory(api, sessionStore, okHttpClient)
    }
}
