/*
 * Runs horizontal drag detection on a pointer input scope and sends drag steps, cancels and drag
 * ends to three handlers. All three are built with the same threshold, offset state and mode.
 */
package app.sleep.ui2

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputScope

class SwipeLeftDetector(private val threshold: Float, private val onSwipe: () -> Unit, private val offset: MutableFloatState) {
    /**
     * Suspends inside the detector, which keeps handling gestures until the pointer input scope is
     * cancelled.
     */
    suspend fun run(pointerEvents: PointerInputScope) {
        // Mode 0 goes to all three handlers; SwipeRightDetector passes 1 instead.
        pointerEvents.detectHorizontalDragGestures(
            onDragEnd = SwipeThresholdAction(threshold, onSwipe, offset, 0)::invoke,
            onDragCancel = ResetOffsetAction(offset, 0)::invoke,
            onHorizontalDrag = DragOffsetHandler(threshold, offset, 0)::invoke,
        )
    }
}
