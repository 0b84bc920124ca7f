package app.sleep.ui2

import L.e0_2

class SegmentAnimator(private val threshold: Float, private val onSwipe: () -> Unit, private val offset: e0_2) {
    suspend fun run(pointerEvents: p0.C_2) {
        val threshold = this.threshold
        val offset = this.offset
        // Mode 1 goes to all three handlers; ArcAnimator passes 0 instead.
        app.notifications.J_2.e(pointerEvents, SwipeThresholdAction(threshold, onSwipe, offset, 1), ResetOffsetAction(offset, 1), DragOffsetHandler(threshold, offset, 1))
    }
}
