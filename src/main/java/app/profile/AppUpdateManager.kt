/*
 * Tracks whether a newer release exists, offers it, and drives its download and install through
 * one MutableStateFlow of AppUpdateUiState that the UI reads. checkForUpdate launches a check that
 * compares the server's versionCode with currentVersionCode, then offers, keeps or clears the
 * release. startUpdate launches downloadUpdate for the offered release, and dismiss hides a
 * non-forced offer by recording its versionCode. While a download runs, checks return early and
 * startUpdate and dismiss do nothing. Non-forced checks are throttled per session key through
 * lastKey and lastCheckTime.
 */
package app.profile

import android.content.Context

import com.dalvifen.sleep.data.local.SessionStore
import com.dalvifen.sleep.data.remote.AppLatestReleaseDto
import com.dalvifen.sleep.data.remote.NocturneApi
import com.dalvifen.sleep.data.remote.parseApiError

import java.io.File
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient

/**
 * Both the check job and the download job are launched in scope, so cancelling scope stops them.
 */
internal class AppUpdateManager(
    internal val api: NocturneApi,
    internal val okHttpClient: OkHttpClient,
    internal val sessionStore: SessionStore,
    internal val scope: CoroutineScope,
) {
    companion object

    /** 回到前台时检查（同一会话 5 秒内不重复）。 */
    fun onAppResumed() = checkForUpdate(false)

    /** 下载并安装当前提供的版本；下载中再次调用不会重复下载。 */
    fun startUpdate(context: Context) {
        // Nothing can be downloaded until a check has put a release in availableRelease.
        val release = _uiState.value.availableRelease ?: return
        if (_uiState.value.isDownloading) return
        installTask = scope.launch { downloadUpdate(context, release) }
    }

    /** 忽略当前提供的版本；强制更新与下载中的版本不可忽略。 */
    fun dismiss() {
        val current = _uiState.value
        val release = current.availableRelease ?: return
        if (release.isForceUpdate || current.isDownloading) return
        // Recording dismissedVersionCode makes later non-forced checks skip this same version,
        // while a higher versionCode is offered again; progress and error are reset so no stale
        // values remain.
        _uiState.update {
            it.copy(availableRelease = null, dismissedVersionCode = release.versionCode, downloadProgress = null, errorMessage = null)
        }
    }

    /**
     * A release at or below this counts as up to date: a server versionCode of 4 offers nothing,
     * and 5 offers an update.
     */
    internal val currentVersionCode: Int = 4

    internal val currentVersionName: String = "1.0.3"

    /**
     * Read once per check call for the throttle window.
     */
    internal val clock: () -> Long = { System.currentTimeMillis() }

    /**
     * Receives a progress callback that downloadUpdate uses to write downloadProgress.
     */
    internal val downloadAndVerify: suspend (Context, OkHttpClient, SessionStore, AppLatestReleaseDto, (Float) -> Unit) -> File =
        ApkDownloader::download

    internal val launchInstall: (Context, File) -> Unit = AppUpdateInstaller::launchInstallIntent

    /**
     * Every write goes through update, which applies each change to the latest value, so
     * concurrent check and download writes are not lost.
     */
    @JvmField internal val _uiState = MutableStateFlow(AppUpdateUiState())

    internal val uiState: StateFlow<AppUpdateUiState> = _uiState.asStateFlow()

    internal var checkJob: Job? = null

    internal var installTask: Job? = null

    internal var lastKey: String? = null

    /**
     * Long.MIN_VALUE marks that no check has been recorded yet.
     */
    internal var lastCheckTime: Long = Long.MIN_VALUE

    /**
     * force skips the throttle, cancels any running check, and reports the result or error in
     * statusMessage.
     */
    fun checkForUpdate(force: Boolean = false) {
        if (_uiState.value.isDownloading) {
            // With no job to wait on, a completed one stands in.
            installTask ?: Job().apply { complete() }
            return
        }
        // A different session key than the last check skips the 5-second window.
        val key = sessionStore.sessionKey()
        val now = clock()
        if (!force) {
            if (lastKey == key) {
                val last = lastCheckTime
                // The MIN_VALUE test keeps now - last from overflowing. Example: a check at 10000
                // ms with the same key skips at 14999 and runs at 15000.
                if (last != Long.MIN_VALUE && now - last < 5000L) {
                    checkJob ?: Job().apply { complete() }
                    return
                }
            }
            // A non-forced call while a check is still active is dropped without touching the
            // throttle.
            val running = checkJob
            if (running != null && running.isActive) {
                return
            }
            lastKey = key
            lastCheckTime = now
        } else {
            // Forced checks do not update lastKey or lastCheckTime, so they leave the throttle
            // window as it was.
            checkJob?.cancel()
        }
        checkJob = scope.launch {
            _uiState.update {
                // A forced check clears the old status so only its own result message shows.
                it.copy(isChecking = true, statusMessage = if (force) null else it.statusMessage)
            }
            try {
                val release = api.getLatestRelease()
                val current = _uiState.value
                // An offer is kept only while it is downloading, so an in-progress download is not
                // interrupted.
                if (release.versionCode <= currentVersionCode) {
                    _uiState.update {
                        it.copy(
                            availableRelease = if (it.isDownloading) it.availableRelease else null,
                            isChecking = false,
                            statusMessage = if (force) "当前已是最新版本 (v$currentVersionName)" else it.statusMessage,
                        )
                    }
                    return@launch
                }
                // A dismissed version stays hidden unless forced or marked as a forced update.
                val shouldOffer = force || release.isForceUpdate || current.dismissedVersionCode != release.versionCode
                // The state is read again here because a download may have started after current
                // was taken.
                _uiState.update { state ->
                    if (state.isDownloading) {
                        state.copy(isChecking = false)
                    } else {
                        val previous = state.availableRelease
                        // A repeat of the offered version keeps its readyApkFile and error, while
                        // a new version drops both.
                        val sameVersion = previous != null && previous.versionCode == release.versionCode
                        state.copy(
                            availableRelease = if (shouldOffer) release else previous,
                            isChecking = false,
                            errorMessage = if (shouldOffer && !sameVersion) null else state.errorMessage,
                            readyApkFile = if (sameVersion) state.readyApkFile else null,
                            statusMessage = null,
                        )
                    }
                }
            } catch (cause: CancellationException) {
                // Cancellation is rethrown after resetting isChecking so the job still ends as
                // cancelled.
                _uiState.update { it.copy(isChecking = false) }
                throw cause
            } catch (error: Throwable) {
                // Automatic checks fail silently and keep the earlier message.
                _uiState.update {
                    it.copy(
                        isChecking = false,
                        statusMessage = if (force) parseApiError(error).message else it.statusMessage,
                    )
                }
            }
        }
    }
}
