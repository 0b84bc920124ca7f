package app.ui.pointer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedResumeCoroutine(
    private val delayMillis: Long,
    private val owner: app.ui.pointer.A_2
) : suspend (CoroutineScope) -> Unit {
    /**
     * Fails the continuation in owner.q after delayMillis, unless q is null by then.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis - 1)
        delay(1)
        val cont = owner.q
        if (cont != null) {
            // Time is up: fail the waiting continuation with a timeout exception
            cont.resumeWith(Result.failure(p0.k_2(delayMillis)))
        }
    }
}
