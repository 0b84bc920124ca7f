/*
 * Lays out one track line in a Row: the title, the formatted duration and, only for a locked
 * track, a VIP button. The lambda ignores its scope and changed arguments and runs the row with
 * the Composer it receives; kind is stored but never read.
 */
package common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dalvifen.sleep.data.remote.TrackDto
import theme.DurationFormat
import theme.SleepColors

/**
 * Body of the track card (kind 1), run as the card's compiled (scope, Composer, changed) content:
 * the title and duration, and for a locked track a button that asks for membership through
 * [onVipRequired].
 */
class TrackRowContent(
    val kind: Int,
    val onVipRequired: (() -> Any?)?,
    val track: TrackDto,
    val isLocked: Boolean,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 gives the title all the width the duration and button leave. Keeping it
                // to one ellipsised line stops a long title from pushing them off the row.
                Text(
                    track.title,
                    modifier = Modifier.weight(1f),
                    color = Color(SleepColors.textPrimary.toULong()),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyLarge,
                )
                // Theme colours are kept as Long values and rebuilt into Color from their packed
                // bits, the same way as for the title.
                Text(
                    DurationFormat.format(track.durationSec),
                    color = Color(SleepColors.textSecondary.toULong()),
                    style = MaterialTheme.typography.labelMedium.merge(DurationFormat.numeralStyle),
                )
                if (isLocked) {
                    // With a null onVipRequired the button still shows, but a tap does nothing.
                    TextButton(onClick = { onVipRequired?.invoke() }) {
                        Text("VIP", color = Color(SleepColors.accent.toULong()))
                    }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
