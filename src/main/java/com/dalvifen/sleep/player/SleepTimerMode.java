/*
 * Enumerates three sleep timer modes; ordinals follow the declaration order.
 */
package com.dalvifen.sleep.player;

public enum SleepTimerMode {
    OFF,
    COUNTDOWN,
    END_OF_TRACK,
}
