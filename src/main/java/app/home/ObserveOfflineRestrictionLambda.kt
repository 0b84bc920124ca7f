/*
 * Collects the player's errors into an OfflineMessageUpdater that writes into the given error and
 * message states.
 */
package app.home

import androidx.compose.runtime.MutableState
import app.container.AppDependencies
import kotlinx.coroutines.CoroutineScope

/**
 * Uses the same updater and states as ObservePreviewEndedLambda, which reads effects with kind 0,
 * so the two differ only in source flow and kind.
 */
class ObserveOfflineRestrictionLambda(
    private val container: AppDependencies,
    private val errorState: MutableState<String?>,
    private val messageState: MutableState<String?>,
) : suspend (CoroutineScope) -> Nothing {
    /**
     * Kind 1 makes each value be treated as an OfflineRestriction. This never returns normally,
     * only through cancellation.
     */
    override suspend operator fun invoke(scope: CoroutineScope): Nothing =
        container.playbackController.errors.collect(
            OfflineMessageUpdater(
                errorState = errorState,
                messageState = messageState,
                kind = 1,
            )
        )
}
