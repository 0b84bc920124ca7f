// Library-name replacement: E1.c_2 is Compose UI's PathBuilder; the extensions are its members under
// the names the compiled-form files call, c = nodes.
package E1

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

typealias c_2 = PathBuilder

val c_2.c: List<PathNode> get() = nodes

fun c_2.r(x: Float, y: Float) = moveTo(x, y)

fun c_2.p(x: Float, y: Float) = lineTo(x, y)

fun c_2.q(dx: Float, dy: Float) = lineToRelative(dx, dy)

fun c_2.k(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = curveTo(x1, y1, x2, y2, x3, y3)

fun c_2.l(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
    curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)

fun c_2.j() = close()

fun c_2.w(dy: Float) = verticalLineToRelative(dy)

/** `PathBuilder()`; the compiled call passes a constant that the builder does not take. */
fun c_2(@Suppress("UNUSED_PARAMETER") unused: Int): c_2 = PathBuilder()

fun c_2.o(dx: Float) = horizontalLineToRelative(dx)

fun c_2.t(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
