package app.sleep.ui2

import e0.N_2
import e0.n
import g0.*
import o.d

class ProgressRingRenderer(private val progress: o.d_2, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        // Mode 0 draws the track and arc; any other mode only passes progress to the layer.
        when (mode) {
            0 -> {
                val drawScope = o as g0.d_2
                val z = drawScope.z(2.0f)
                val trackStroke = g0.h(z, 0.0f, 0, 0, 30)
                val trackColor = HomePalette.trackColor
                g0.d_2.Q(drawScope, trackColor, 0.0f, 0L, trackStroke, 110)
                val anim = progress
                // Zero or negative progress leaves just the track.
                if ((anim.d() as Number).toFloat() > 0.0f) {
                    // Progress is clamped to 0..1 before scaling, so 0.25 sweeps 90 degrees and
                    // 1.5 stops at 360.
                    val sweep = n0.c_2.r((anim.d() as Number).toFloat(), 0.0f, 1.0f) * 360.0f
                    val arcStroke = g0.h(z, 0.0f, 1, 0, 26)
                    val arcColor = HomePalette.accentColor
                    // The arc starts at -90, the top of the ring.
                    g0.d_2.Z(drawScope, arcColor, -90.0f, sweep, 0L, 0L, arcStroke, 880)
                }
                return Unit
            }
            else -> {
                val layer = o as N_2
                layer.n(n0.c_2.n((progress.d() as Number).toFloat(), 0.0f))
                return Unit
            }
        }
    }
}
