/*
 * Lays out a section as a Column that is clipped to the shape, filled with LightGradient, outlined
 * by a 1 dp tint border and then padded, so the content sits inside the border.
 */
package app.sleep.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

@Composable
internal fun SectionContent(
    modifier: Modifier,
    shape: Shape,
    tint: Color,
    contentPadding: PaddingValues,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Background and border come before padding, so they cover the full bounds rather than the
    // inset area.
    Column(
        modifier
            .clip(shape)
            .background(LightGradient, shape)
            .border(1.dp, tint, shape)
            .padding(contentPadding),
    ) {
        content()
    }
}
