package app.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.sleep.compose.SleepUiUtils
import com.dalvifen.sleep.data.remote.AppLatestReleaseDto

/** [SleepUiUtils.UpdateDialog]. */
@Composable
fun UpdateDialog(
    release: AppLatestReleaseDto,
    downloadProgress: Float?,
    isDownloading: Boolean,
    downloadError: String?,
    onStartUpdate: () -> Unit,
    onDismiss: () -> Unit,
) = SleepUiUtils.UpdateDialog(release, downloadProgress, isDownloading, downloadError, onStartUpdate, onDismiss, currentComposer, 0)
