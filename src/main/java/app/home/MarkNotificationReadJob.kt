package app.home

import androidx.lifecycle.viewModelScope
import app.container.AppDependencies
import app.content.CollectionsViewModel
import com.dalvifen.sleep.data.remote.NotificationDto
import kotlinx.coroutines.launch

/**
 * Mark a single notification as read on the server, then reload the home
 * data whether or not the call succeeded.
 */
internal suspend fun markNotificationReadJob(
    viewModel: CollectionsViewModel,
    container: AppDependencies,
    notification: NotificationDto,
) {
    // Failures are swallowed so the reload below always runs.
    runCatching { container.api.markNotificationRead(notification.id) }
    // Cancelling first leaves only one home load in flight.
    viewModel.refreshJob?.cancel()
    viewModel.refreshJob = viewModel.viewModelScope.launch { viewModel.runHomeLoad() }
}
