/*
 * Draws the animated playing indicator. draw runs Bars with the Composer it is handed and turns
 * the packed Long colour into a Color.
 */
package components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color

/**
 * Three level bars in [color]: they rise and fall while [active] (playing) and rest low otherwise.
 * Called in compiled form (composer, changed) from the mini bar.
 */
object PlayIndicator {
    @JvmStatic
    fun draw(active: Boolean, modifier: Modifier, color: Long, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Bars(active, modifier, Color(color.toULong())) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun Bars(active: Boolean, modifier: Modifier, color: Color) {
        val transition = rememberInfiniteTransition(label = "playIndicator")
        // Each bar has its own period (520, 380 and 640 ms), so the three drift out of step.
        // Reverse makes each one ramp from 0.25 up to 1 and back down.
        val levels = listOf(520, 380, 640).map { period ->
            transition.animateFloat(0.25f, 1f, infiniteRepeatable(tween(period), RepeatMode.Reverse), label = "bar")
        }
        Canvas(modifier) {
            val barWidth = size.width / 5f
            levels.forEachIndexed { i, level ->
                val height = size.height * 0.7f * (if (active) level.value else 0.25f)
                // A bar's height is 70% of the canvas times its level: between 17.5% and 70% while
                // active, and a fixed 17.5% otherwise. Each bar is centred vertically. The
                // animations keep running while inactive; their values are simply not used.
                drawRoundRect(
                    color,
                    Offset(barWidth * (2 * i) + barWidth / 2f, (size.height - height) / 2f),
                    Size(barWidth, height),
                    CornerRadius(barWidth / 2f),
                )
            }
        }
    }
}
