package app.sleep.ui2;

/**
 * Holds the captured arguments for replaying PlaybackControls, which takes no title or content
 * slot.
 */
public final class PlayerControlRow implements kotlin.jvm.functions.Function2 {
    public final float $angle;
    public final boolean $enabled;
    public final boolean $expanded;
    public final kotlin.jvm.functions.Function0 $leadingIcon;
    public final long $progress;

    public final kotlin.jvm.functions.Function0 $trailingIcon;

    public final int $$changed;

    public PlayerControlRow(boolean expanded, boolean enabled, float angle, long progress, kotlin.jvm.functions.Function0 leadingIcon, kotlin.jvm.functions.Function0 trailingIcon, int changedFlags) {
        this.$expanded = expanded;
        this.$enabled = enabled;
        this.$angle = angle;
        this.$progress = progress;
        this.$leadingIcon = leadingIcon;
        this.$trailingIcon = trailingIcon;
        this.$$changed = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) changedObj).intValue();
        // The call argument is ignored; the stored flags with bit 0 set go through Y instead.
        int changed = L.d_2.Y(this.$$changed | 1);
        app.ui.util.SharedUtils.PlaybackControls(this.$expanded, this.$enabled, this.$angle, this.$progress, this.$leadingIcon, this.$trailingIcon, composer, changed);
        return w3.z_2.a;
    }
}
