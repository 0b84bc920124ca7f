@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package support

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.sleep.compose.SleepUiUtils
import com.dalvifen.sleep.data.remote.AppLatestReleaseDto

/** Restart block of SleepUiUtils.UpdateDialog: re-runs the dialog with the same arguments. */
class UpdateDialogRestart(
    val release: AppLatestReleaseDto,
    val downloadProgress: Float?,
    val isDownloading: Boolean,
    val downloadError: String?,
    val onStartUpdate: () -> Any?,
    val onDismiss: () -> Any?,
    val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        SleepUiUtils.UpdateDialog(
            release, downloadProgress, isDownloading, downloadError, onStartUpdate, onDismiss,
            composer as Composer, updateChangedFlags(changed or 1),
        )
        return Unit
    }
}
