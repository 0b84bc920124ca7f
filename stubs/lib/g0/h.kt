// Library-name replacement: g0.h is Compose graphics' Stroke constructor, with the library defaults
// where the mask says so.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package g0

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

fun h(width: Float, miter: Float, cap: Int, join: Int, defaults: Int): Stroke = Stroke(
    width = width,
    miter = if (defaults and 2 != 0) Stroke.DefaultMiter else miter,
    cap = if (defaults and 4 != 0) Stroke.DefaultCap else StrokeCap(cap),
    join = if (defaults and 8 != 0) Stroke.DefaultJoin else StrokeJoin(join),
)
