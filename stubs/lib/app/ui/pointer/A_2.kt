// Library-name replacement: app.ui.pointer.A_2 is Compose UI's PointerEventHandlerCoroutine, which the library
// keeps private; it stands as the AwaitPointerEventScope that it implements. q is its private pointerAwaiter,
// read by reflection.
package app.ui.pointer

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import kotlinx.coroutines.CancellableContinuation

typealias A_2 = AwaitPointerEventScope

@Suppress("UNCHECKED_CAST")
val A_2.q: CancellableContinuation<PointerEvent>?
    get() = javaClass.getDeclaredField("pointerAwaiter").apply { isAccessible = true }.get(this) as CancellableContinuation<PointerEvent>?
