package app.sleep.ui2

import L.e0_2

class ArcAnimator(private val threshold: Float, private val onSwipe: () -> Unit, private val offset: e0_2) {
    suspend fun run(pointerEvents: p0.C_2) {
        val threshold = this.threshold
        val offset = this.offset
        // Mode 0 goes to all three handlers; SegmentAnimator passes 1 instead.
        app.notifications.J_2.e(pointerEvents, SwipeThresholdAction(threshold, onSwipe, offset, 0), ResetOffsetAction(offset, 0), DragOffsetHandler(threshold, offset, 0))
    }
}
