// Library-name replacement: foundation's former internal onRightClickDown, which Compose 1.12 no
// longer has: calls onDown with the position of each secondary-button press.
package androidx.compose.foundation.contextmenu

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.isSecondaryPressed

suspend fun PointerInputScope.onRightClickDown(onDown: (Offset) -> Unit) = awaitEachGesture {
    val event = awaitPointerEvent()
    if (event.type == PointerEventType.Press && event.buttons.isSecondaryPressed) {
        event.changes.forEach { it.consume() }
        onDown(event.changes.first().position)
    }
}
