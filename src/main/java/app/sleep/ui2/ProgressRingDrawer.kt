package app.sleep.ui2

import theme.AppColors
import g0.*

class ProgressRingDrawer(private val sweep: Float, private val color: Long) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val drawScope = o as g0.d_2
        val z = drawScope.z(2.0f)
        // The inset is z(1) plus half the stroke, so the whole stroke stays inside the bounds;
        // with z(1)=2 and z=4, the inset is 4.
        val inset = drawScope.z(1.0f) + z / 2.0f
        val width = d0.f_2.d(drawScope.e())
        val twice = 2.0f * inset
        val arcSize = d0.g_2.l(width - twice, d0.f_2.b(drawScope.e()) - twice)
        // Nothing is drawn when the bounds are too small for the doubled inset.
        if (d0.f_2.d(arcSize) > 0.0f && d0.f_2.b(arcSize) > 0.0f) {
            // Full background ring, then the progress arc from the top
            g0.d_2.Z(drawScope, AppColors.outline, -90.0f, 360.0f, n0.c_2.b(inset, inset), arcSize, g0.h(z, 0.0f, 1, 0, 26), 832)
            val sweep = this.sweep
            // A zero or negative sweep leaves only the background ring.
            if (sweep > 0.0f) {
                val topLeft = n0.c_2.b(inset, inset)
                val stroke = g0.h(z, 0.0f, 1, 0, 26)
                g0.d_2.Z(drawScope, this.color, -90.0f, sweep * 360.0f, topLeft, arcSize, stroke, 832)
            }
        }
        return Unit
    }
}
