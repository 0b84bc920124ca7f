/*
 * Captures every argument of one SharedUtils.ProgressCard call and repeats that call when invoked
 * with a Composer, so the card can be composed again from the stored values. The constructor sets
 * the fields once and nothing changes them afterwards. Each invoke passes the same title, state
 * flags, progress, accent color and three callbacks.
 */
package app.sleep.ui2;

public final class ExpandablePlayerPanel implements kotlin.jvm.functions.Function2 {
    public final float $progress;
    public final kotlin.jvm.functions.Function0 $onCollapse;
    public final boolean $isBuffering;
    public final boolean $isPlaying;
    public final kotlin.jvm.functions.Function0 $onTogglePlayPause;
    public final long $accent;

    public final kotlin.jvm.functions.Function0 $onOpen;

    public final String $title;

    /**
     * Flag word given to the constructor; invoke builds ProgressCard's flag argument from it, not
     * from its own second argument.
     */
    public final int $$changed;

    public ExpandablePlayerPanel(String title, boolean isPlaying, boolean isBuffering, float progress, long accent, kotlin.jvm.functions.Function0 onTogglePlayPause, kotlin.jvm.functions.Function0 onOpen, kotlin.jvm.functions.Function0 onCollapse, int changedFlags) {
        this.$title = title;
        this.$isPlaying = isPlaying;
        this.$isBuffering = isBuffering;
        this.$progress = progress;
        this.$accent = accent;
        this.$onTogglePlayPause = onTogglePlayPause;
        this.$onOpen = onOpen;
        this.$onCollapse = onCollapse;
        this.$$changed = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Bit 0 is forced on in the stored flags before they go through updateChangedFlags.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        app.ui.util.SharedUtils.ProgressCard(this.$title, this.$isPlaying, this.$isBuffering, this.$progress, this.$accent, this.$onTogglePlayPause, this.$onOpen, this.$onCollapse, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
