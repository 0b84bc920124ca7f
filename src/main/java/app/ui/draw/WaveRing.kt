package app.ui.draw

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Strokes a ring around [center] whose radius swings by [amplitude] in [waves] waves, shifted by
 * [phase] radians. [path] is reused, so a remembered one draws every frame without allocating.
 */
fun DrawScope.drawWaveRing(
    path: Path,
    center: Offset,
    radius: Float,
    amplitude: Float,
    waves: Float,
    phase: Float,
    color: Color,
    strokeWidth: Float,
) {
    path.reset()
    val steps = 96
    for (i in 0..steps) {
        val angle = 2.0 * PI * i / steps
        val r = radius + amplitude * sin(waves * angle + phase).toFloat()
        val x = center.x + r * cos(angle).toFloat()
        val y = center.y + r * sin(angle).toFloat()
        if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
    }
    path.close()
    drawPath(path, color, style = Stroke(width = strokeWidth))
}
