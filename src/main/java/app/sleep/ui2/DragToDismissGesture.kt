/*
 * Returns a pointer-input block that moves a shared offset Animatable as the user drags
 * vertically. Each drag delta is snapped into the offset at once, and release or cancel either
 * hands off to onDismiss or animates the offset back to 0.
 */
package app.sleep.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Dragging moves the offset; on release past the threshold the dismiss callback runs, otherwise it springs back.
fun dragToDismissGesture(
    scope: CoroutineScope,
    offset: Animatable<Float, AnimationVector1D>,
    dismissThreshold: Float,
    onDismiss: () -> Unit,
): suspend PointerInputScope.() -> Unit = {
    detectVerticalDragGestures(
        onDragEnd = {
            if (offset.value > dismissThreshold) {
                // The offset is left where the drag ended, and nothing here resets it.
                onDismiss()
            } else {
                scope.launch { offset.animateTo(0f) }
            }
        },
        onDragCancel = {
            scope.launch { offset.animateTo(0f) }
        },
    ) { change, dragAmount ->
        change.consume()
        // Each delta launches its own snapTo. The clamp stops upward drags at the rest position,
        // so an offset of 10 with a delta of -25 gives 0, not -15.
        scope.launch { offset.snapTo((offset.value + dragAmount).coerceAtLeast(0f)) }
    }
}
