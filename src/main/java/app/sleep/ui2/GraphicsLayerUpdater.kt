package app.sleep.ui2

import L.e0_2
import e0.N_2
import L.j
import e0.m

class GraphicsLayerUpdater(private val offset: e0_2, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        // The cast is unchecked, so any other receiver type throws ClassCastException.
        val layer = o as N_2
        // The mode picks which bound the offset is clamped against
        when (mode) {
            // Only mode 0 uses n; every other mode value takes p.
            0 -> layer.m(n0.c_2.n(offset.j(), 0.0f))
            else -> layer.m(n0.c_2.p(offset.j(), 0.0f))
        }
        return Unit
    }
}
