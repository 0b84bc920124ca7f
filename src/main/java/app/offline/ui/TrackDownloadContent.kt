/*
 * Draws one vault track row: a colored status circle, the title and a metadata line, and action
 * buttons, with a progress bar and caption below while downloading or an error line after a
 * failure. Four independent flags drive it. isFailed, isDownloaded and isReady pick the circle's
 * look in a fixed precedence, while isDownloading alone decides between the cancel button with
 * progress and the retry/delete buttons. The track entity supplies the text, sizes, status and
 * downloaded byte count. Taps are handed to the caller's callbacks.
 */
package app.offline.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Download
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette
import app.ui.theme.NumericTextStyle
import app.ui.theme.formatBytes
import app.ui.theme.formatDuration
import com.dalvifen.sleep.data.vault.VaultTrackEntity

@Composable
fun TrackDownloadContent(
    isDownloading: Boolean,
    track: VaultTrackEntity,
    isFailed: Boolean,
    isDownloaded: Boolean,
    isReady: Boolean,
    onCancel: () -> Unit,
    onRetry: () -> Unit,
    onDelete: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(
                        when {
                            // The order sets precedence: a failure wins over any downloaded flags,
                            // and a track that is downloaded but not ready gets the warning look.
                            // The icon and tint blocks below repeat this order, so edit all three
                            // together.
                            isFailed -> ColorPalette.ErrorSurface
                            isDownloaded && !isReady -> ColorPalette.WarningSurface
                            isDownloaded -> ColorPalette.SuccessSurface
                            else -> ColorPalette.AccentSurface
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = when {
                        // These branches mirror the background choice one for one.
                        isFailed -> Icons.Rounded.CheckCircle
                        isDownloaded && !isReady -> Icons.Rounded.Lock
                        isDownloaded -> Icons.Rounded.PlayArrow
                        else -> Icons.Rounded.Download
                    },
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = when {
                        isFailed -> ColorPalette.Error
                        isDownloaded && !isReady -> ColorPalette.Warning
                        isDownloaded -> ColorPalette.Success
                        else -> ColorPalette.Accent
                    }
                )
            }

            // weight(1f) gives the text column whatever width the 40dp circle and the trailing
            // buttons leave. Long titles then ellipsize instead of pushing the buttons off the
            // row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(3.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = track.title,
                    color = ColorPalette.TextPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge
                )
                Text(
                    text = buildString {
                        // A blank collection title is skipped together with its separator. For
                        // example, a blank title with size 0 yields only the formatted duration.
                        if (!track.collectionTitle.isBlank()) {
                            append(track.collectionTitle)
                            append(" · ")
                        }
                        append(formatDuration(track.durationSec))
                        // A size of zero or less means the size is unknown, so that segment is
                        // left out.
                        if (track.plaintextSizeBytes > 0) {
                            append(" · ")
                            append(formatBytes(track.plaintextSizeBytes))
                        }
                    },
                    color = ColorPalette.TextSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall.merge(NumericTextStyle)
                )
            }

            // While downloading, only cancel is offered, even if isFailed is also set. Otherwise
            // delete is always shown, with retry placed before it only for failed tracks.
            if (isDownloading) {
                IconButton(onClick = onCancel) {
                    Icon(imageVector = Icons.Rounded.Close, contentDescription = null)
                }
            } else {
                if (isFailed) {
                    IconButton(onClick = onRetry) {
                        Icon(imageVector = Icons.Rounded.Refresh, contentDescription = null)
                    }
                }
                IconButton(onClick = onDelete) {
                    Icon(imageVector = Icons.Rounded.Delete, contentDescription = null)
                }
            }
        }

        if (isDownloading) {
            // The fraction is downloadedBytes over the plaintext size, clamped to 0..1. For
            // example, 3,000,000 of 4,000,000 bytes gives 0.75, and a count past the total still
            // reads 1.
            val totalBytes = track.plaintextSizeBytes
            // Without a known size the progress is unknown and the bar is indeterminate.
            val progress = if (totalBytes > 0) {
                (track.downloadedBytes.toFloat() / totalBytes).coerceIn(0f, 1f)
            } else {
                null
            }
            if (progress != null) {
                // Remembering the lambda per value keeps the same function object across
                // recompositions until the fraction changes.
                LinearProgressIndicator(
                    progress = remember(progress) { { progress } },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(5.dp)
                        .clip(CircleShape),
                    color = ColorPalette.Accent,
                    trackColor = ColorPalette.ProgressTrack,
                    strokeCap = StrokeCap.Round,
                    gapSize = 0.dp
                )
            } else {
                // This overload takes no progress, so the bar animates indeterminately.
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(5.dp)
                        .clip(CircleShape),
                    color = ColorPalette.Accent,
                    trackColor = ColorPalette.ProgressTrack,
                    strokeCap = StrokeCap.Round,
                    gapSize = 0.dp
                )
            }
            Text(
                text = when {
                    // The queued check comes first, so a queued track shows the waiting text even
                    // when a fraction is known and the bar above shows it.
                    track.status == VaultTrackEntity.STATUS_QUEUED -> "等待下载..."
                    // toInt truncates, so 0.756 shows 75%, and 100% appears only once
                    // downloadedBytes reaches the total.
                    progress != null -> "正在下载 · ${(progress * 100).toInt()}%"
                    else -> "正在下载 · ${formatBytes(track.downloadedBytes)}"
                },
                color = ColorPalette.Accent,
                style = MaterialTheme.typography.labelSmall.merge(NumericTextStyle)
            )
        } else if (isFailed) {
            // A null or blank errorMessage falls back to a fixed failure text.
            Text(
                text = track.errorMessage?.takeIf { !it.isBlank() } ?: "离线下载失败",
                color = ColorPalette.Error,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
