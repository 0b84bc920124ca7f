package app.sleep.ui2

import androidx.compose.runtime.Composer
import app.auth.ConstantValueAction
import com.dalvifen.sleep.player.PlayerUiState
import com.dalvifen.sleep.player.PlaybackTrack
import app.ui.util.PlaybackControls
import app.ui.util.ProgressCard

class AnimatedLabelContent(
    private val playerState: PlayerUiState,
    private val progress: Float,
    private val accent: Long,
    private val onTogglePlayPause: () -> Unit,
    private val onExpandedChange: (Any?) -> Unit,
    private val track: PlaybackTrack,
    private val onOpen: () -> Unit
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, expandedArg: Any?, composerArg: Any?, changed: Any?): Any? {
        // expandedArg picks the expanded or collapsed bar, and composerArg is the composer both
        // branches go through.
        val expanded = expandedArg as Boolean
        val composer = composerArg as Composer
        val empty: Any = Composer.Empty
        val state = this.playerState
        val onExpandedChange = this.onExpandedChange
        if (expanded) {
            composer.startReplaceGroup(-567624474)
            val playing = state.isPlaying
            composer.startReplaceGroup(-1126678896)
            // Remembered callback, rebuilt when onExpandedChange changes
            val changedCallback = composer.changed(onExpandedChange)
            var remembered = composer.rememberedValue()
            // The stored callback is reused unless onExpandedChange changed or nothing was stored
            // yet, in which case a new one is built and stored.
            if (changedCallback || remembered == empty) {
                // The expanded branch binds tag 5 and the collapsed one binds tag 6, so each keeps
                // its own callback for the same onExpandedChange.
                remembered = ConstantValueAction(5, onExpandedChange)
                composer.updateRememberedValue(remembered)
            }
            val callback = remembered as () -> Unit
            composer.endReplaceGroup()
            PlaybackControls(playing, state.isBuffering, this.progress, this.accent, this.onTogglePlayPause, callback, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-567226558)
            val title = this.track.title
            val playing = state.isPlaying
            composer.startReplaceGroup(-1126662929)
            val changedCallback = composer.changed(onExpandedChange)
            var remembered = composer.rememberedValue()
            // This follows the same reuse rule as the expanded branch, with tag 6.
            if (changedCallback || remembered == empty) {
                remembered = ConstantValueAction(6, onExpandedChange)
                composer.updateRememberedValue(remembered)
            }
            val callback = remembered as () -> Unit
            composer.endReplaceGroup()
            // Only the collapsed bar receives the title and onOpen.
            ProgressCard(title, playing, state.isBuffering, this.progress, this.accent, this.onTogglePlayPause, this.onOpen, callback, composer, 0)
            composer.endReplaceGroup()
        }
        return Unit
    }
}
