package app.sleep.ui2

import com.dalvifen.sleep.player.PlayerUiState

// The player state under the names the mini player's content reads.

val PlayerUiState.playing: Boolean get() = isPlaying

/** Loading: the play/pause button shows a spinner instead of the play icon. */
val PlayerUiState.detail: Boolean get() = isBuffering
