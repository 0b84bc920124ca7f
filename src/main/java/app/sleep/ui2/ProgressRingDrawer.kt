package app.sleep.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import theme.AppColors

class ProgressRingDrawer(private val sweep: Float, private val color: Long) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val drawScope = scope as DrawScope
        val strokeWidth = with(drawScope) { 2.dp.toPx() }
        // The inset is 1 dp plus half the stroke, so the whole stroke stays inside the bounds;
        // with 1 dp = 2 px and strokeWidth = 4, the inset is 4.
        val inset = with(drawScope) { 1.dp.toPx() } + strokeWidth / 2.0f
        val width = drawScope.size.width
        val twice = 2.0f * inset
        val arcSize = Size(width - twice, drawScope.size.height - twice)
        // Nothing is drawn when the bounds are too small for the doubled inset.
        if (arcSize.width > 0.0f && arcSize.height > 0.0f) {
            // Full background ring, then the progress arc from the top
            drawScope.drawArc(Color(AppColors.outline.toULong()), -90.0f, 360.0f, false, Offset(inset, inset), arcSize, style = Stroke(strokeWidth, cap = StrokeCap.Round))
            val sweep = this.sweep
            // A zero or negative sweep leaves only the background ring.
            if (sweep > 0.0f) {
                val topLeft = Offset(inset, inset)
                val stroke = Stroke(strokeWidth, cap = StrokeCap.Round)
                drawScope.drawArc(Color(this.color.toULong()), -90.0f, sweep * 360.0f, false, topLeft, arcSize, style = stroke)
            }
        }
        return Unit
    }
}
