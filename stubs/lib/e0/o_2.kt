// Library-name replacement: e0.o_2 holds Compose graphics' Brush factories (u = Brush.radialGradient over
// colour stops, with a packed centre).
package e0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object o_2 {
    /** `Brush.radialGradient(*colorStops, center = center, radius = radius)` */
    @JvmStatic
    fun u(colorStops: Array<out Pair<Any?, Any?>?>, center: Long, radius: Float): Brush =
        Brush.radialGradient(*colorStops.map { it!!.first as Float to it.second as Color }.toTypedArray(), center = Offset(center), radius = radius)
}
