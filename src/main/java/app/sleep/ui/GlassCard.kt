package app.sleep.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.sleep.theme.Outline

/** [Section] with its outline colour given as [accent]. */
@Composable
fun GlassCard(accent: Color = Outline, contentPadding: PaddingValues, content: @Composable ColumnScope.() -> Unit) {
    Section(tint = accent, contentPadding = contentPadding, content = content)
}

/** [LabelChip] as its callers call it, with a null modifier for none. */
@Composable
fun LabelChip(label: String, color: Color, background: Color, modifier: Modifier?) =
    LabelChip(label, color, background, modifier ?: Modifier)
