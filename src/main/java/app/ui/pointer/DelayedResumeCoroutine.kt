package app.ui.pointer

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import pointer.pointerAwaiter

class DelayedResumeCoroutine(
    private val delayMillis: Long,
    private val owner: AwaitPointerEventScope
) : suspend (CoroutineScope) -> Unit {
    /**
     * Fails the continuation in owner.pointerAwaiter after delayMillis, unless pointerAwaiter is null by then.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis - 1)
        delay(1)
        val cont = owner.pointerAwaiter
        if (cont != null) {
            // Time is up: fail the waiting continuation with a timeout exception
            cont.resumeWith(Result.failure(PointerEventTimeoutCancellationException(delayMillis)))
        }
    }
}
