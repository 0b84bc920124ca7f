package app.home

import androidx.compose.runtime.MutableState
import app.container.AppDependencies
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the events of the event bus into [SessionEventCollector]; never returns.
 */
class CollectSessionEventsLambda(
    private val container: AppDependencies,
    private val messageState: MutableState<*>,
) : suspend (CoroutineScope) -> Nothing {
    /**
     * Typed Nothing because this collect never completes normally. It stops only through
     * cancellation.
     */
    override suspend operator fun invoke(scope: CoroutineScope): Nothing =
        container.eventBus.events.collect(SessionEventCollector(messageState))
}
