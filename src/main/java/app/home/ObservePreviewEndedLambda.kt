/*
 * Collects the playback controller's effects flow and hands each value to an OfflineMessageUpdater
 * in preview-ended mode, which writes a message into the supplied states.
 */
package app.home

import androidx.compose.runtime.MutableState
import app.container.AppDependencies
import kotlinx.coroutines.CoroutineScope

/**
 * Shows a message whenever the preview of a track has ended.
 */
class ObservePreviewEndedLambda(
    private val container: AppDependencies,
    private val errorState: MutableState<String?>,
    private val messageState: MutableState<String?>,
) : suspend (CoroutineScope) -> Nothing {
    /**
     * With kind 0, the updater casts every effect to PlaybackTrack. The Nothing return type holds
     * only because collecting this flow never completes.
     */
    override suspend operator fun invoke(scope: CoroutineScope): Nothing =
        container.playbackController.effects.collect(
            OfflineMessageUpdater(
                errorState = errorState,
                messageState = messageState,
                kind = 0,
            )
        )
}
