/*
 * Wraps three LibraryViewModel operations as coroutine bodies for launch. Each invoke hands its
 * continuation to runSuspend, which calls the suspend lambda through its JVM function type taking
 * one Continuation, so the result is Unit or the suspension marker.
 */
package app.library

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** First load of the library tab: playlists, favourites and history ([StartLoadAction]). */
class InitialLoadCoroutine(private val viewModel: LibraryViewModel, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<*>) -> Any? {
    /**
     * Builds a fresh StartLoadAction every time the body runs.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? =
        runSuspend(continuation) { StartLoadAction(viewModel)() }
}

/** The clear-history dialog's confirm: [ClearHistoryAction]. */
class ClearHistoryCoroutine(private val viewModel: LibraryViewModel, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<*>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? =
        runSuspend(continuation) { ClearHistoryAction(viewModel)() }
}

/** Takes one track out of the playlist (the row's remove button hands in the track id). */
class RemoveTrackCoroutine(
    private val viewModel: LibraryViewModel,
    private val playlistId: Int,
    private val trackId: Int,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<*>) -> Any? {
    /**
     * playlistId and trackId are fixed at construction, so the same pair is removed each time this
     * body runs.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? =
        runSuspend(continuation) { viewModel.removePlaylistTrack(playlistId, trackId) }
}

/** Runs [block] as the body of the coroutine that [continuation] completes. */
@Suppress("UNCHECKED_CAST")
private fun runSuspend(continuation: Continuation<*>, block: suspend () -> Unit): Any? =
    (block as (Continuation<*>) -> Any?)(continuation)
