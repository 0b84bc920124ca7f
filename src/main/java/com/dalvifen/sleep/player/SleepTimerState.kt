/*
 * Immutable sleep-timer snapshot: mode, seconds remaining and fade multiplier, defaulting to off,
 * zero and 1.
 */
package com.dalvifen.sleep.player

data class SleepTimerState(
    val mode: SleepTimerMode = SleepTimerMode.OFF,
    val remainingSec: Int = 0,
    val fadeMultiplier: Float = 1f,
)
