// Library-name replacement: E1.c_2 is Compose UI's PathBuilder under the names the compiled-form
// icon builders call; the project makes every one itself (c = nodes).
package E1

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

class c_2(@Suppress("UNUSED_PARAMETER") flags: Int) {
    private val builder = PathBuilder()

    /** `nodes` */
    @JvmField val c: List<PathNode> = builder.nodes

    fun r(x: Float, y: Float) { builder.moveTo(x, y) }

    fun p(x: Float, y: Float) { builder.lineTo(x, y) }

    fun q(dx: Float, dy: Float) { builder.lineToRelative(dx, dy) }

    fun k(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { builder.curveTo(x1, y1, x2, y2, x3, y3) }

    fun l(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }

    fun j() { builder.close() }

    fun w(dy: Float) { builder.verticalLineToRelative(dy) }

    fun v(y: Float) { builder.verticalLineTo(y) }

    fun o(dx: Float) { builder.horizontalLineToRelative(dx) }

    fun n(x: Float) { builder.horizontalLineTo(x) }

    fun t(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }

    fun s(x1: Float, y1: Float, x2: Float, y2: Float) { builder.reflectiveCurveTo(x1, y1, x2, y2) }
}
