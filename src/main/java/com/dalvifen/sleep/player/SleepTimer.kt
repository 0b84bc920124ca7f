/*
 * Runs a sleep timer that either counts down seconds or waits for the current track to end. It
 * publishes SleepTimerState through a StateFlow and passes a volume multiplier to the caller.
 * Countdowns run as coroutines on the given scope. Cancelling, rescheduling and track end each
 * increment a shared generation under the lock, so a superseded countdown stops without writing
 * state. When a countdown or an end-of-track timer completes, onFinished is called.
 */
package com.dalvifen.sleep.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Controls sleep timer scheduling and volume fade.
 */
class SleepTimer(
    private val scope: CoroutineScope,
    // Receives the fade volume multiplier (0..1).
    @JvmField internal val volume: (Float) -> Unit,
    private val onFinished: () -> Unit,
) {
    /**
     * Final stretch, in seconds, over which volume ramps linearly toward zero.
     */
    private val fadeSeconds: Int = 30
    @JvmField internal val mutableState = MutableStateFlow(SleepTimerState())
    val state = mutableState.asStateFlow()

    @JvmField internal var job: Job? = null
    @JvmField internal var generation = 0L
    @JvmField internal val lock = Any()

    /**
     * Clears state and restores full volume; the old job is cancelled outside the lock, after the
     * generation bump has already made it stale.
     */
    fun cancel() {
        val toCancel: Job?
        synchronized(lock) {
            toCancel = job
            job = null
            generation++
            mutableState.value = SleepTimerState()
        }
        toCancel?.cancel()
        volume(1f)
    }

    fun onTrackEnded() {
        val shouldFinish = synchronized(lock) {
            // Returns from the whole method when no end-of-track timer is armed, so onFinished is
            // not called.
            if (mutableState.value.mode != SleepTimerMode.END_OF_TRACK) return

            generation++
            job = null
            mutableState.value = SleepTimerState()
            true
        }

        if (shouldFinish) {
            onFinished()
            volume(1f)
        }
    }

    /**
     * Acts only in OFF mode, restoring the multiplier to 1 in state and volume, e.g. after a
     * finished countdown left it at 0.
     */
    fun resetOffState() {
        val shouldReset = synchronized(lock) {
            val mode = mutableState.value.mode
            if (mode == SleepTimerMode.OFF) {
                if (mutableState.value.fadeMultiplier != 1f) {
                    mutableState.value = SleepTimerState(mode = mode, remainingSec = 0, fadeMultiplier = 1f)
                }
                true
            } else {
                false
            }
        }
        if (shouldReset) {
            volume(1f)
        }
    }

    /**
     * Start or reschedule countdown mode.
     */
    fun startSleepTimer(seconds: Int) {
        require(seconds > 0) { "Sleep timer seconds must be greater than 0, got $seconds" }
        val toCancel: Job?
        val myGeneration: Long
        synchronized(lock) {
            toCancel = job
            generation++
            myGeneration = generation

            // With fadeSeconds 30, a 15-second start gives 15/30 = 0.5 volume at once, while 90
            // seconds gives 1.
            val fade = if (seconds <= 0) 0f else if (fadeSeconds > 0 && seconds <= fadeSeconds) {
                (seconds.toFloat() / fadeSeconds).coerceIn(0f, 1f)
            } else {
                1f
            }
            mutableState.value = SleepTimerState(
                mode = SleepTimerMode.COUNTDOWN,
                remainingSec = seconds,
                fadeMultiplier = fade,
            )
            volume(fade)

            // Each tick waits one second, decrements, and checks the generation before and while
            // publishing, so a reschedule during the delay leaves state untouched.
            job = scope.launch {
                var remaining = seconds
                while (remaining > 0) {
                    delay(1_000)
                    remaining -= 1
                    val cancelled = synchronized(lock) { generation != myGeneration }
                    if (cancelled) return@launch
                    // The last tick skips the fade update and goes on to the finish block.
                    if (remaining <= 0) break

                    val fade = if (remaining <= 0) 0f else if (fadeSeconds > 0 && remaining <= fadeSeconds) {
                        (remaining.toFloat() / fadeSeconds).coerceIn(0f, 1f)
                    } else {
                        1f
                    }
                    val stale = synchronized(lock) {
                        if (generation != myGeneration) {
                            true
                        } else {
                            mutableState.value = SleepTimerState(
                                mode = SleepTimerMode.COUNTDOWN,
                                remainingSec = remaining,
                                fadeMultiplier = fade,
                            )
                            false
                        }
                    }
                    if (stale) return@launch

                    volume(fade)
                }

                // Finishing sets mode OFF with multiplier 0, so volume stays silent until
                // resetOffState or cancel restores it.
                val shouldFinish = synchronized(lock) {
                    if (generation != myGeneration) {
                        false
                    } else {
                        job = null
                        mutableState.value = SleepTimerState(
                            mode = SleepTimerMode.OFF,
                            remainingSec = 0,
                            fadeMultiplier = 0f,
                        )
                        true
                    }
                }

                if (shouldFinish) {
                    volume(0f)
                    onFinished()
                }
            }
        }
        // The replaced job is cancelled after the lock is released; its generation check already
        // keeps it from writing.
        toCancel?.cancel()
    }

}
