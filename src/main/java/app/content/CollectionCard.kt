/*
 * Draws one discover list card as a Section whose onClick covers the whole card. A 64 dp rounded
 * cover sits on the left and a weighted text column fills the rest. The column stacks a title row
 * with one access pill, an optional two-line description and a stats line of track count and
 * formatted total duration.
 */
package app.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.sleep.ui.Section
import artwork.CoverImage
import com.dalvifen.sleep.data.remote.CollectionSummaryDto
import components.TagPill
import okhttp3.OkHttpClient
import theme.NumericTextStyle
import theme.Palette
import theme.formatDuration

/**
 * One collection in the discover list: cover, title, access pill, description and track stats.
 * The whole card opens the collection.
 */
@Composable
internal fun CollectionCard(collection: CollectionSummaryDto, baseUrl: String, imageLoader: OkHttpClient, onClick: () -> Unit) {
    Section(contentPadding = PaddingValues(14.dp), onClick = onClick) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The fixed 64 dp square cover makes every card's text column start at the same x
            // position.
            CoverImage(collection.coverUrl, baseUrl, imageLoader, collection.title, Modifier.size(64.dp), RoundedCornerShape(14.dp))
            // weight(1f) gives the column all the width left after the cover and the 12 dp gap.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(5.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // With fill = false a short title takes only its own width, so the pill
                    // follows it directly; a long title shrinks and ellipsizes instead of pushing
                    // the pill out.
                    Text(
                        collection.title,
                        Modifier.weight(1f, fill = false),
                        color = Palette.TextPrimary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // Same precedence as the collection header: free, then some free tracks, then VIP.
                    if (collection.isFree) {
                        // isFree wins even when hasFreeTracks is also true; VIP shows only when
                        // neither holds.
                        TagPill("免费", Palette.FreeTag, Palette.FreeTagBackground)
                    } else if (collection.hasFreeTracks) {
                        TagPill("含试听", Palette.Accent, Palette.AccentContainer)
                    } else {
                        TagPill("VIP", Palette.VipTag, Palette.VipTagBackground)
                    }
                }
                // A blank description is skipped entirely, so the stats line moves up instead of
                // leaving an empty gap.
                if (collection.description.isNotBlank()) {
                    Text(
                        collection.description,
                        color = Palette.TextSecondary,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // For example, 12 tracks and 3600 s give the count 12, a separator, and
                // formatDuration(3600); NumericTextStyle is merged over labelMedium.
                Text(
                    "${collection.trackCount} 条音轨 · ${formatDuration(collection.totalDurationSec)}",
                    color = Palette.TextMuted,
                    style = MaterialTheme.typography.labelMedium.merge(NumericTextStyle),
                )
            }
        }
    }
}
