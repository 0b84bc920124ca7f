// Library-name replacement: app.notifications.J_2.e is Compose foundation's
// detectHorizontalDragGestures(onDragEnd, onDragCancel, onHorizontalDrag).
package app.notifications

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

object J_2 {
    suspend fun e(
        scope: PointerInputScope,
        onDragEnd: () -> Any?,
        onDragCancel: () -> Any?,
        onHorizontalDrag: (PointerInputChange, Float) -> Any?,
    ) = scope.detectHorizontalDragGestures(
        onDragEnd = { onDragEnd() },
        onDragCancel = { onDragCancel() },
        onHorizontalDrag = { change, dragAmount -> onHorizontalDrag(change, dragAmount) },
    )
}
