/*
 * Holds one immutable snapshot of the player screen: the queue, the track, playback flags,
 * position, repeat mode, equalizer, the sleep timer and any error.
 */
package com.dalvifen.sleep.player

/**
 * Immutable player UI state.
 */
data class PlayerUiState(
    val queue: List<PlaybackTrack>,
    val currentIndex: Int,
    val currentTrack: PlaybackTrack?,
    val isPlaying: Boolean,
    val isBuffering: Boolean,
    val positionMs: Long,
    val durationMs: Long,
    val repeatMode: RepeatMode,
    val equalizerEnabled: Boolean,
    val sleepTimer: SleepTimerState,
    val isPlayingOffline: Boolean,
    val errorMessage: String?,
) {
    /**
     * Builds the idle state: no track, index -1, zero position, sequence repeat and a default
     * sleep timer.
     */
    constructor(equalizerEnabled: Boolean) : this(
        emptyList(), -1, null, false, false, 0L, 0L, RepeatMode.SEQUENCE, equalizerEnabled, SleepTimerState(), false, null,
    )
}
