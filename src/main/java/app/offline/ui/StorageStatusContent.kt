/*
 * Renders the header card of the offline vault: a title row with a shield icon and a status badge,
 * then a row with ready and downloading counts beside the storage used. The single isAvailable
 * flag picks the icon tint, the badge label and the badge colors, so both cues always agree on
 * locked versus available. The counts and byte total are shown as the caller passes them.
 */
package app.offline.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Shield
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.StatusBadge
import app.ui.theme.ColorPalette
import app.ui.theme.NumericTextStyle
import app.ui.theme.formatBytes

@Composable
fun StorageStatusContent(
    readyCount: Int,
    downloadingCount: Int,
    usedBytes: Long,
    isAvailable: Boolean
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween on a full-width row pushes the icon-and-title group to the start and the
        // badge to the far end, whatever the title's length.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Rounded.Shield,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = if (isAvailable) ColorPalette.Success else ColorPalette.Warning
                )
                Text(
                    text = "本地离线音频",
                    color = ColorPalette.TextPrimary,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            // Arguments are positional: the label, then the content color, then the surface color,
            // each picked by the same isAvailable test.
            StatusBadge(
                if (isAvailable) "离线可用" else "已锁定",
                if (isAvailable) ColorPalette.Success else ColorPalette.Error,
                if (isAvailable) ColorPalette.SuccessSurface else ColorPalette.ErrorSurface
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The suffix is empty unless something is queued or downloading. For example,
            // readyCount 3 with downloadingCount 0 shows only the ready count, while
            // downloadingCount 2 appends a " · 2 …" segment after it.
            val downloading = if (downloadingCount > 0) " · $downloadingCount 个下载中" else ""
            Text(
                text = "$readyCount 首已就绪$downloading",
                color = ColorPalette.TextSecondary,
                style = MaterialTheme.typography.labelMedium.merge(NumericTextStyle)
            )
            // usedBytes goes straight to formatBytes, so the caller decides which tracks the total
            // covers.
            Text(
                text = "已占用 ${formatBytes(usedBytes)}",
                color = ColorPalette.TextPrimary,
                style = MaterialTheme.typography.labelMedium.merge(NumericTextStyle)
            )
        }
    }
}
