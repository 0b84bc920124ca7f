package app.sleep.ui2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerUpdater(private val offset: MutableFloatState, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        // The cast is unchecked, so any other receiver type throws ClassCastException.
        val layer = scope as GraphicsLayerScope
        // The mode picks which bound the offset is clamped against
        when (mode) {
            // Only mode 0 uses coerceAtLeast; every other mode value takes coerceAtMost.
            0 -> layer.translationX = offset.floatValue.coerceAtLeast(0.0f)
            else -> layer.translationX = offset.floatValue.coerceAtMost(0.0f)
        }
        return Unit
    }
}
