/*
 * Renders the offline lock state as a single clickable warning line whose text comes from
 * messageFor. It runs with the Composer the caller passes, and changed is not used.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import text.messageFor
import theme.AppColors
import theme.Palette
import vault.ActionCallback

/** Views of the offline lock state, called in compiled form. */
object OfflineStateViews {
    /** A tappable banner that says why offline playback is locked. */
    @JvmStatic
    fun OfflineStateBanner(state: ActionCallback, onClick: () -> Unit, composer: Composer, changed: Int) {
        // Modifier order matters here. The rounded background is drawn behind the full width, the
        // click area covers that same box, and the 12 dp padding sits inside both, so the text is
        // inset from the edges.
        val body: @Composable () -> Unit = {
            Text(
                text = messageFor(state),
                color = Color(AppColors.warning.toULong()),
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(Palette.surfaceMuted.toULong()), RoundedCornerShape(12.dp))
                    .clickable(onClick = onClick)
                    .padding(12.dp),
            )
        }
        // The body is invoked with changed flags of 0.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
