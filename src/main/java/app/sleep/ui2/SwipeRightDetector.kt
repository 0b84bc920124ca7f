/*
 * Listens for horizontal drags and routes each drag step, cancel and release to its own handler.
 * The handlers share this detector's threshold, offset and mode.
 */
package app.sleep.ui2

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputScope

class SwipeRightDetector(private val threshold: Float, private val onSwipe: () -> Unit, private val offset: MutableFloatState) {
    /**
     * Each handler is created once per run call, so the same instances serve every gesture until
     * cancellation.
     */
    suspend fun run(pointerEvents: PointerInputScope) {
        // Mode 1 goes to all three handlers; SwipeLeftDetector passes 0 instead.
        pointerEvents.detectHorizontalDragGestures(
            onDragEnd = SwipeThresholdAction(threshold, onSwipe, offset, 1)::invoke,
            onDragCancel = ResetOffsetAction(offset, 1)::invoke,
            onHorizontalDrag = DragOffsetHandler(threshold, offset, 1)::invoke,
        )
    }
}
