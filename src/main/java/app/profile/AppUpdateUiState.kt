/*
 * Immutable snapshot of the update flow; the defaults mean idle with nothing offered, and
 * downloadProgress stays null until the first progress report.
 */
package app.profile

import com.dalvifen.sleep.data.remote.AppLatestReleaseDto

import java.io.File

internal data class AppUpdateUiState(
    val availableRelease: AppLatestReleaseDto? = null,
    val dismissedVersionCode: Int? = null,
    val isChecking: Boolean = false,
    val isDownloading: Boolean = false,
    val downloadProgress: Float? = null,
    val errorMessage: String? = null,
    val readyApkFile: File? = null,
    val statusMessage: String? = null,
)
