package com.dalvifen.sleep.player

/** 收集 [sleepTimer] 的状态流，交由 [PlayerEventHandler] 处理。 */
internal suspend fun PlayerController.playerStateCollector() {
    // Suspends until the state flow ends or this coroutine is cancelled; handler id 1.
    sleepTimer.state.collect(
        PlayerEventHandler(this, 1),
    )
}
