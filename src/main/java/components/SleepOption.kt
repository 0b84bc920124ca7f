/*
 * Draws one selectable option row. Selection changes only its look, and taps go to onClick through
 * pressScaleClickable.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.components.pressScaleClickable
import theme.ColorPalette

/** One row of the sleep timer sheet: its label, an optional hint on the right, highlighted when selected. */
@Composable
fun SleepOption(label: String, selected: Boolean, hint: String? = null, onClick: () -> Unit) {
    val shape = RoundedCornerShape(14.dp)
    // When selected, the row gets the selected surface and an accent border at 45% alpha;
    // otherwise it gets the plain surface and border colour. The background uses the same 14 dp
    // shape as the clip and the border, so all three share one outline.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .pressScaleClickable(onClick = onClick)
            .clip(shape)
            .background(if (selected) ColorPalette.selectedSurface else ColorPalette.surface, shape)
            .border(1.dp, if (selected) ColorPalette.accent.copy(alpha = 0.45f) else ColorPalette.border, shape)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 lets the label take whatever width the hint leaves, which keeps the hint at the
        // right edge. Selection also switches the label to the accent colour and SemiBold.
        Text(
            label,
            modifier = Modifier.weight(1f),
            color = if (selected) ColorPalette.accent else ColorPalette.primary,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
            style = MaterialTheme.typography.bodyLarge,
        )
        // Only null hides the hint; an empty string still adds an empty Text.
        if (hint != null) {
            Text(hint, color = ColorPalette.muted, style = MaterialTheme.typography.labelMedium)
        }
    }
}
