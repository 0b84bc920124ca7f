// Library-name replacement: g0.d_2 is Compose graphics' DrawScope: z = Dp.toPx, e = size; the
// statics N = drawRect (brush), Z = drawArc and Q = drawCircle with the library defaults where the mask says so.
package g0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Dp

typealias d_2 = DrawScope

fun d_2.z(dp: Float): Float = Dp(dp).toPx()

fun d_2.e(): Long = size.packedValue

/** `drawArc(color, startAngle, sweepAngle, useCenter = false, topLeft, size, style = style)`. */
fun DrawScope.Companion.Z(
    scope: DrawScope, color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long,
    style: DrawStyle, defaults: Int,
) {
    val origin = if (defaults and 16 != 0) Offset.Zero else Offset(topLeft)
    val arcSize = if (defaults and 32 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y) else Size(size)
    scope.drawArc(Color(color.toULong()), startAngle, sweepAngle, false, origin, arcSize, style = style)
}

/** `drawCircle(color, radius, center, style = style)`. */
fun DrawScope.Companion.Q(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle, defaults: Int) {
    scope.drawCircle(
        Color(color.toULong()),
        if (defaults and 2 != 0) scope.size.minDimension / 2.0f else radius,
        if (defaults and 4 != 0) scope.center else Offset(center),
        style = style,
    )
}

/** `drawRect(brush, topLeft, size, alpha, style)`. */
fun DrawScope.Companion.N(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, defaults: Int) {
    val origin = if (defaults and 2 != 0) Offset.Zero else Offset(topLeft)
    scope.drawRect(
        brush,
        origin,
        if (defaults and 4 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y) else Size(size),
        if (defaults and 8 != 0) 1.0f else alpha,
        if (defaults and 16 != 0 || style == null) Fill else style,
    )
}
