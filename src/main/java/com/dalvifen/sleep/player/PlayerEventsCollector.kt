/*
 * Sends each session event to a PlayerEventHandler with id 2.
 */
package com.dalvifen.sleep.player

/** 收集会话事件，交由 [PlayerEventHandler] 处理。 */
internal suspend fun PlayerController.playerEventsCollector() {
    sessionEventBus.events.collect(
        PlayerEventHandler(this, 2),
    )
}
