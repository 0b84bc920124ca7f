/*
 * Wraps a click handler in a modifier that scales the element down while it is pressed and springs
 * it back on release. apply remembers one interaction source and passes it to both the
 * pressed-state collector and clickable, so the scale follows the same press that fires the click.
 * The default indication is turned off, which leaves the scale as the only visual feedback. An
 * optional long-press haptic fires just before onClick.
 */
package app.sleep.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback

class SpringClickModifier(
    private val enabled: Boolean,
    private val pressedScale: Float,
    private val hapticEnabled: Boolean,
    private val onClick: () -> Unit,
) {

    @Composable
    fun apply(modifier: Modifier): Modifier {
        val interactionSource = remember { MutableInteractionSource() }
        val pressed by interactionSource.collectIsPressedAsState()
        val haptic = LocalHapticFeedback.current
        // Shrinks to pressedScale while pressed and springs back on release.
        val clickScale by animateFloatAsState(
            targetValue = if (enabled && pressed) pressedScale else 1.0f,
            animationSpec = spring(dampingRatio = 0.75f, stiffness = 1500f),
            label = "springClickScale",
        )

        return modifier
            .graphicsLayer {
                // Scaling in graphicsLayer changes only the drawing, not the layout, so
                // neighbouring elements don't move while this one shrinks.
                scaleX = clickScale
                scaleY = clickScale
            }
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
            ) {
                if (hapticEnabled) {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                }
                onClick()
            }
    }
}
