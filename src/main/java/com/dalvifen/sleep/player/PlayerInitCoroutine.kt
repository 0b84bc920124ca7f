/*
 * Waits for the controller future, attaches the listener and applies the stored repeat mode. Then
 * it either replays a buffered play request or mirrors the playback the controller already holds
 * into state. Any failure other than cancellation becomes an error message in state.
 */
package com.dalvifen.sleep.player

import androidx.media3.common.Player
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.guava.await

import java.util.concurrent.CancellationException

/**
 * 等待控制器就绪后注册监听、同步重复模式，再应用缓冲的播放请求或同步当前播放状态；
 * 失败时记录错误信息。
 */
internal suspend fun PlayerController.initializePlayer() {
    try {
        val controller = controllerFuture.await()
        // Setting this lets later applyPlaylist calls bypass pendingQueue.
        mediaController = controller
        controller.addListener(playerListener)
        controller.setRepeatMode(PlayerController.toPlayerRepeatMode(state.value.repeatMode))
        val pending = pendingQueue
        if (pending != null) {
            // Cleared before applying, so the same request is not replayed.
            pendingQueue = null
            applyQueueToController(controller, pending)
        } else {
            val mediaItemCount = controller.mediaItemCount
            // With no pending request and an empty controller there is nothing to mirror, and
            // state stays as it is.
            if (mediaItemCount > 0) {
                _state.update { current ->
                    current.copy(
                        isPlaying = controller.isPlaying,
                        // 2 表示缓冲中
                        isBuffering = controller.playbackState == Player.STATE_BUFFERING,
                        positionMs = controller.currentPosition.coerceAtLeast(0L),
                        durationMs = currentDurationMs(controller),
                    )
                }
                // Position tracking restarts only if the controller is already playing.
                if (controller.isPlaying) startPositionTracking()
            }
        }
    } catch (ce: CancellationException) {
        // Cancellation is rethrown so the coroutine stops normally and is not reported as an
        // error.
        throw ce
    } catch (t: Throwable) {
        // A null or blank exception message falls back to a fixed failure text.
        _state.update { current ->
            current.copy(errorMessage = t.message?.takeIf { it.isNotBlank() } ?: "播放器初始化失败")
        }
    }
}
