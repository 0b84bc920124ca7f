/*
 * Stores the arguments of one SharedUtils.PlaybackControls call and repeats that call with them
 * each time it is invoked with a Composer. Unlike ExpandablePlayerPanel it carries no title. It
 * has a single onExpand callback in place of the open and collapse callbacks.
 */
package app.sleep.ui2;

public final class PlayerControlRow implements kotlin.jvm.functions.Function2 {
    public final float $progress;
    public final boolean $isBuffering;
    public final boolean $isPlaying;
    public final kotlin.jvm.functions.Function0 $onTogglePlayPause;
    public final long $accent;

    public final kotlin.jvm.functions.Function0 $onExpand;

    /**
     * Flag word from the constructor and the only source of the flags passed to PlaybackControls.
     */
    public final int $$changed;

    public PlayerControlRow(boolean isPlaying, boolean isBuffering, float progress, long accent, kotlin.jvm.functions.Function0 onTogglePlayPause, kotlin.jvm.functions.Function0 onExpand, int changedFlags) {
        this.$isPlaying = isPlaying;
        this.$isBuffering = isBuffering;
        this.$progress = progress;
        this.$accent = accent;
        this.$onTogglePlayPause = onTogglePlayPause;
        this.$onExpand = onExpand;
        this.$$changed = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The call argument is ignored; the stored flags with bit 0 set go through
        // updateChangedFlags instead.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Fields go in constructor order, followed by the composer and the derived flags.
        app.ui.util.SharedUtils.PlaybackControls(this.$isPlaying, this.$isBuffering, this.$progress, this.$accent, this.$onTogglePlayPause, this.$onExpand, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
