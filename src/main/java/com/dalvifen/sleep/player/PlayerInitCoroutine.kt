package com.dalvifen.sleep.player

import kotlinx.coroutines.flow.update

import java.util.concurrent.CancellationException

/**
 * 等待控制器就绪后注册监听、同步重复模式，再应用缓冲的播放请求或同步当前播放状态；
 * 失败时记录错误信息。
 */
internal suspend fun PlayerController.initializePlayer() {
    try {
        val controller = a.a_2.m(mainHandler)
        mediaController = controller
        controller.a(playerListener)
        // Repeat mode is pushed before any queue is applied, so a buffered request starts with the
        // current mode.
        controller.I(state.value.repeatMode.toPlayerRepeatMode())
        val pending = queue
        if (pending != null) {
            // Cleared before applying so the same buffered request is never applied twice.
            queue = null
            applyQueueToController(controller, pending)
        } else {
            val mediaItemCount = controller.d()
            // A controller with no items leaves the state untouched.
            if (mediaItemCount > 0) {
                state.update { current ->
                    current.copy(
                        isPlaying = controller.k(),
                        // 2 表示缓冲中
                        isBuffering = controller.c() == 2,
                        currentPositionMs = n0.c_2.o(controller.C(), 0L),
                        durationMs = controller.currentDurationOf(),
                    )
                }
                // Position tracking resumes only if the controller is already playing.
                if (controller.k()) startPositionTracking()
            }
        }
    } catch (ce: CancellationException) {
        // Rethrown so cancellation is not caught below and reported as an initialization error.
        throw ce
    } catch (t: Throwable) {
        // A null or blank message falls back to the default text.
        state.update { current ->
            current.copy(errorMessage = t.message?.takeIf { it.isNotBlank() } ?: "播放器初始化失败")
        }
    }
}
