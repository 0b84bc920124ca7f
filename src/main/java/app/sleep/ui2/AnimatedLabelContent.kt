package app.sleep.ui2

import L.V_2
import L.p_2
import app.auth.ConstantValueAction as BoundCallback
import com.dalvifen.sleep.player.PlayerUiState as PlayerState
import com.dalvifen.sleep.player.PlaybackTrack as TrackInfo
import app.ui.util.PlaybackControls
import app.ui.util.ProgressCard
import L.K
import L.V
import L.f
import L.f0
import L.p

class AnimatedLabelContent(
    private val playerState: PlayerState,
    private val height: Float,
    private val strokeWidth: Long,
    private val leading: () -> Unit,
    private val transform: (Any?) -> Unit,
    private val labelInfo: TrackInfo,
    private val endIcon: () -> Unit
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o2: Any?, o3: Any?, o4: Any?): Any? {
        // o2 picks the expanded or collapsed bar, and o3 is the composer both branches go through.
        val expanded = o2 as Boolean
        val opt = o3 as p_2
        val empty: V_2 = L.l_2.a
        val state = this.playerState
        val transformValue = this.transform
        if (expanded) {
            opt.V(-567624474)
            val playing = state.playing
            opt.V(-1126678896)
            // Remembered callback, rebuilt when the transform changes
            val changed = opt.f(transformValue)
            var forType0 = opt.K()
            // The stored callback is reused unless the transform changed or nothing was stored
            // yet, in which case a new one is built and stored.
            if (changed || forType0 == empty) {
                // The expanded branch binds tag 5 and the collapsed one binds tag 6, so each keeps
                // its own callback for the same transform.
                forType0 = BoundCallback(5, transformValue)
                opt.f0(forType0)
            }
            val callback = forType0 as () -> Unit
            opt.p(false)
            PlaybackControls(playing, state.detail, this.height, this.strokeWidth, this.leading, callback, opt, 0)
            opt.p(false)
        } else {
            opt.V(-567226558)
            val title = this.labelInfo.title
            val playing = state.playing
            opt.V(-1126662929)
            val changed = opt.f(transformValue)
            var forType1 = opt.K()
            // This follows the same reuse rule as the expanded branch, with tag 6.
            if (changed || forType1 == empty) {
                forType1 = BoundCallback(6, transformValue)
                opt.f0(forType1)
            }
            val callback = forType1 as () -> Unit
            opt.p(false)
            // Only the collapsed bar receives the title and the end icon.
            ProgressCard(title, playing, state.detail, this.height, this.strokeWidth, this.leading, this.endIcon, callback, opt, 0)
            opt.p(false)
        }
        return Unit
    }
}
