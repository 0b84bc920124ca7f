package app.home

import app.profile.AppUpdateManager
import app.profile.AppUpdateUiState
import com.dalvifen.sleep.data.remote.AppLatestReleaseDto
import kotlinx.coroutines.flow.StateFlow

// The update manager's state under the names the home shell reads.

internal val AppUpdateManager.updateState: StateFlow<AppUpdateUiState> get() = uiState

internal val AppUpdateUiState.latestRelease: AppLatestReleaseDto? get() = availableRelease
