/*
 * Turns a vault track's stored status into one card. Ready enables the tap, queued and downloading
 * both show as in progress, and failed shows the retry state. isLocked is passed on inverted as
 * isReady. The row holds no state, and each action goes straight to the caller's callback.
 */
package app.vault.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.offline.ui.TrackDownloadContent
import app.sleep.ui.Section
import com.dalvifen.sleep.data.vault.VaultTrackEntity

/**
 * One row of the vault tab: a ready track plays on tap; [onCancel] cancels a running download,
 * [onRetry] saves a failed one again and [onDelete] deletes the entry. A ready track shows locked
 * styling while offline access is refused.
 */
@Composable
fun VaultTrackItem(
    track: VaultTrackEntity,
    isLocked: Boolean,
    onClick: () -> Unit,
    onRetry: () -> Unit,
    onCancel: () -> Unit,
    onDelete: () -> Unit,
) {
    val isDownloaded = track.status == VaultTrackEntity.STATUS_READY
    // Any status other than ready leaves the card disabled, so a tap never reaches onClick. A
    // ready track stays tappable even while isLocked is true.
    Section(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(16.dp),
        onClick = onClick,
        enabled = isDownloaded,
    ) {
        TrackDownloadContent(
            isDownloading = track.status == VaultTrackEntity.STATUS_QUEUED || track.status == VaultTrackEntity.STATUS_DOWNLOADING,
            track = track,
            isFailed = track.status == VaultTrackEntity.STATUS_FAILED,
            isDownloaded = isDownloaded,
            isReady = !isLocked,
            onCancel = onCancel,
            onRetry = onRetry,
            onDelete = onDelete,
        )
    }
}
