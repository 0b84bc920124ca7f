/*
 * Wraps Section with the Outline tint fixed, forwarding padding and column content unchanged so
 * library cards share one frame.
 */
package app.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.sleep.theme.Outline
import app.sleep.ui.Section

/** [Section] under the name the library screen uses. */
@Composable
fun GlassCard(contentPadding: PaddingValues, content: @Composable ColumnScope.() -> Unit) {
    Section(tint = Outline, contentPadding = contentPadding, content = content)
}
