// Library-name replacement: pointer.pointerAwaiter is the private field of that name of Compose UI's
// PointerEventHandlerCoroutine (the AwaitPointerEventScope that pointerInput blocks run in), read by reflection.
package pointer

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import kotlinx.coroutines.CancellableContinuation

@Suppress("UNCHECKED_CAST")
val AwaitPointerEventScope.pointerAwaiter: CancellableContinuation<PointerEvent>?
    get() = javaClass.getDeclaredField("pointerAwaiter").apply { isAccessible = true }.get(this) as CancellableContinuation<PointerEvent>?
