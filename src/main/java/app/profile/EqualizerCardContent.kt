/*
 * Renders a settings card with a switch for the loudness equalizer, next to an icon badge, a title
 * and a one-line explanation. The switch reads its checked state from the ProfileUiState it is
 * given. Each toggle goes to AccountViewModel.setEqualizerEnabled. The card keeps no state of its
 * own, so it shows the new value only after the view model updates that state.
 */
package app.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Equalizer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.sleep.ui.GlassCard
import app.ui.util.ColorPalette

/**
 * Because state.value is read inside this composable, a change to loudnessEqualizerEnabled
 * recomposes the card.
 */
@Composable
internal fun EqualizerCard(viewModel: AccountViewModel, state: State<ProfileUiState>) {
    GlassCard(contentPadding = PaddingValues(18.dp)) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The badge is a 40 dp square. It is clipped to 12 dp corners before the background is
            // drawn, so the accent fill follows the rounded shape instead of the square bounds.
            Box(
                Modifier.size(40.dp).clip(RoundedCornerShape(12.dp)).background(ColorPalette.AccentContainer),
                contentAlignment = Alignment.Center
            ) {
                // contentDescription is null, so accessibility services skip the icon and rely on
                // the texts beside it.
                Icon(Icons.Rounded.Equalizer, contentDescription = null, tint = ColorPalette.Accent)
            }
            // weight(1f) gives the text column all the width left after the 40 dp badge, the
            // switch and two 12 dp gaps. This pushes the switch to the end of the row.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
                Text("防炸耳音量均衡", color = ColorPalette.TextPrimary, style = MaterialTheme.typography.titleMedium)
                Text(
                    "自动平滑不同音频的响度落差（ReplayGain + 软限幅保护）",
                    color = ColorPalette.TextSecondary,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            // The new Boolean goes straight to the view model. If that call does not change
            // loudnessEqualizerEnabled, the switch shows the old value again on the next
            // recomposition.
            Switch(
                checked = state.value.loudnessEqualizerEnabled,
                onCheckedChange = viewModel::setEqualizerEnabled,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = ColorPalette.OnAccent,
                    checkedTrackColor = ColorPalette.Accent,
                    uncheckedThumbColor = ColorPalette.TextSecondary,
                    uncheckedTrackColor = ColorPalette.SurfaceMuted
                )
            )
        }
    }
}
