/*
 * Sends each equalizerEnabled value to a PlayerEventHandler with id 0.
 */
package com.dalvifen.sleep.player

/** 收集设置的状态流，交由 [PlayerEventHandler] 处理。 */
internal suspend fun PlayerController.equalizerCollector() {
    settings.equalizerEnabled.collect(
        PlayerEventHandler(this, 0),
    )
}
