/*
 * Runs one download and install for a release, writing progress, result and errors into the
 * manager's state, with isDownloading true for the whole run.
 */
package app.profile

import android.content.Context

import com.dalvifen.sleep.data.remote.AppLatestReleaseDto

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.update

/** 下载并触发安装包安装；完成后回填 readyApkFile。 */
internal suspend fun AppUpdateManager.downloadUpdate(context: Context, release: AppLatestReleaseDto) {
        // Clears the old progress and error before the new run.
        _uiState.update { it.copy(isDownloading = true, downloadProgress = null, errorMessage = null) }

        try {
            val apkFile = downloadAndVerify(context, okHttpClient, sessionStore, release) { progress ->
                _uiState.update { it.copy(downloadProgress = progress) }
            }

            // readyApkFile is stored before the install starts, so it stays set even if
            // launchInstall throws.
            _uiState.update {
                it.copy(
                    downloadProgress = 1f,
                    readyApkFile = apkFile,
                )
            }

            launchInstall(context, apkFile)
        } catch (cause: CancellationException) {
            // Cancellation is rethrown without setting an error message.
            throw cause
        } catch (error: Throwable) {
            _uiState.update {
                // A null or blank message falls back to the default text.
                it.copy(errorMessage = error.message?.takeIf(String::isNotBlank) ?: "更新失败，请重试")
            }
        } finally {
            // Runs on success, failure and cancellation, so checks, dismiss and startUpdate work
            // again afterwards.
            _uiState.update { it.copy(isDownloading = false) }
        }
    }
