/*
 * Draws a card in two layers. The outer Box casts a dark shadow in the given shape and clips to
 * it. A backdrop layer fills that area with DarkGradient and a 1 dp tint outline, and the caller's
 * content is laid on top inside the padding.
 */
package app.sleep.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
internal fun CardContent(
    modifier: Modifier,
    elevation: Dp,
    shape: Shape,
    tint: Color,
    contentPadding: PaddingValues,
    content: @Composable BoxScope.() -> Unit,
) {
    // Shadow comes before clip in the chain so the shadow is drawn outside the clipped area; in
    // the reverse order the clip would cut it off.
    Box(
        modifier
            .shadow(
                elevation,
                shape,
                ambientColor = Color.Black.copy(alpha = 0.55f),
                spotColor = Color.Black.copy(alpha = 0.65f),
            )
            .clip(shape),
    ) {
        // Gradient backdrop with the outline, sized to the card.
        Box(
            Modifier
                .matchParentSize()
                .background(DarkGradient, shape)
                .border(1.dp, tint, shape),
        )
        // Padding sits on this inner box only, so the backdrop sibling still reaches the card's
        // edges.
        Box(Modifier.padding(contentPadding)) {
            content()
        }
    }
}
