/*
 * Thin wrappers that forward to the app.sleep.ui composables under other names. LabelChip here
 * takes the container colour before the content colour and swaps them into the order
 * app.sleep.ui.LabelChip expects, with a null modifier meaning Modifier. TagPill passes its
 * colours straight through, without a modifier.
 */
package components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.sleep.theme.Outline
import app.sleep.ui.Section

/** [Section] under the name the collection sheets use. */
@Composable
fun GlassCard(
    contentPadding: PaddingValues,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Every card uses the Outline tint.
    Section(tint = Outline, contentPadding = contentPadding, onClick = onClick, enabled = enabled, content = content)
}

/** [app.sleep.ui.LabelChip] with its colours named container and content. */
@Composable
fun LabelChip(text: String, containerColor: Color, contentColor: Color, modifier: Modifier?) =
    app.sleep.ui.LabelChip(text, contentColor, containerColor, modifier ?: Modifier)

/** A fixed label in the chip style ([app.sleep.ui.LabelChip]). */
@Composable
fun TagPill(label: String, color: Color, background: Color) = app.sleep.ui.LabelChip(label, color, background)
