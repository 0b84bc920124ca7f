/*
 * Holds the feedback category labels and a Java-callable track row that draws a card around
 * TrackCard, tinted with the accent colour when the track is current. The row is built as a
 * composable lambda and invoked directly with the given composer and mask 0, so changed and
 * defaults are never read.
 */
package app.collection.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.ui.components.SurfaceCard
import app.ui.theme.AccentColor
import app.ui.theme.TrackCardColor
import com.dalvifen.sleep.data.remote.TrackDto
import com.dalvifen.sleep.data.vault.VaultTrackEntity

/** Categories of the per-collection feedback sheet. */
object CollectionComponents {
    @JvmField val chipLabels = listOf("提问", "合集修正", "数据错误")

    /**
     * A track row with its favourite mark: TrackRow's card around TrackCard, run with the given
     * composer.
     */
    @JvmStatic
    fun TrackRow(
        trackNumber: Int,
        track: TrackDto,
        isFree: Boolean,
        isVip: Boolean,
        isCurrent: Boolean,
        isPlaying: Boolean,
        isFavorited: Boolean,
        vaultTrack: VaultTrackEntity?,
        onPlay: () -> Any?,
        onToggleFavorite: () -> Any?,
        onAddToPlaylist: () -> Any?,
        onCache: () -> Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            SurfaceCard(
                color = if (isCurrent) AccentColor.copy(alpha = 0.45f) else TrackCardColor,
                contentPadding = PaddingValues(horizontal = 14.dp, vertical = 12.dp),
                onClick = { onPlay() },
            ) {
                // A track counts as locked only when accessMode equals "locked" exactly; any other
                // value counts as unlocked. Each callback is wrapped in a lambda that drops its
                // result.
                TrackCard(
                    { onToggleFavorite() }, { onAddToPlaylist() }, track.accessMode == "locked", vaultTrack, track,
                    { onCache() }, isCurrent, isPlaying, trackNumber, isFree, isFavorited,
                )
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
