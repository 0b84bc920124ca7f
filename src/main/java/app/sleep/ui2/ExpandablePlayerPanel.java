package app.sleep.ui2;

/**
 * Captures every argument of ProgressCard so the same call can be replayed later with a composer.
 */
public final class ExpandablePlayerPanel implements kotlin.jvm.functions.Function2 {
    public final float $angle;
    public final kotlin.jvm.functions.Function0 $content;
    public final boolean $enabled;
    public final boolean $expanded;
    public final kotlin.jvm.functions.Function0 $leadingIcon;
    public final long $progress;

    public final kotlin.jvm.functions.Function0 $trailingIcon;

    public final String $title;

    public final int $$changed;

    public ExpandablePlayerPanel(String title, boolean expanded, boolean enabled, float angle, long progress, kotlin.jvm.functions.Function0 leadingIcon, kotlin.jvm.functions.Function0 trailingIcon, kotlin.jvm.functions.Function0 content, int changedFlags) {
        this.$title = title;
        this.$expanded = expanded;
        this.$enabled = enabled;
        this.$angle = angle;
        this.$progress = progress;
        this.$leadingIcon = leadingIcon;
        this.$trailingIcon = trailingIcon;
        this.$content = content;
        this.$$changed = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) changedObj).intValue();
        // Bit 0 is forced on in the stored flags before they go through Y.
        int changed = L.d_2.Y(this.$$changed | 1);
        app.ui.util.SharedUtils.ProgressCard(this.$title, this.$expanded, this.$enabled, this.$angle, this.$progress, this.$leadingIcon, this.$trailingIcon, this.$content, composer, changed);
        return w3.z_2.a;
    }
}
