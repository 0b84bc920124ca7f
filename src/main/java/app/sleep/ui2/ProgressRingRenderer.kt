/*
 * Does one of two jobs, picked by mode. Mode 0 draws a thin track circle, then a clockwise
 * progress arc that starts at the top. Any other mode moves a graphics layer down by the animated
 * value.
 */
package app.sleep.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class ProgressRingRenderer(private val progress: Animatable<*, *>, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        when (mode) {
            0 -> {
                val drawScope = scope as DrawScope
                val strokeWidth = with(drawScope) { 2.dp.toPx() }
                val trackStroke = Stroke(strokeWidth)
                val trackColor = HomePalette.trackColor
                drawScope.drawCircle(trackColor, style = trackStroke)
                val anim = progress
                // Zero or negative progress draws the track alone.
                if ((anim.value as Number).toFloat() > 0.0f) {
                    // A value of 0.25 sweeps 90°, and anything above 1 is clamped to a full
                    // circle.
                    val sweep = (anim.value as Number).toFloat().coerceIn(0.0f, 1.0f) * 360.0f
                    val arcStroke = Stroke(strokeWidth, cap = StrokeCap.Round)
                    val arcColor = HomePalette.accentColor
                    drawScope.drawArc(arcColor, -90.0f, sweep, false, style = arcStroke)
                }
                return Unit
            }
            else -> {
                val layer = scope as GraphicsLayerScope
                // Negative values are clamped to 0, so the layer never moves above its place.
                layer.translationY = (progress.value as Number).toFloat().coerceAtLeast(0.0f)
                return Unit
            }
        }
    }
}
