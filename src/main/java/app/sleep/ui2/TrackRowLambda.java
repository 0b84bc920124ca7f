package app.sleep.ui2;

/**
 * Holds the captured arguments for replaying SettingItem, which takes two separate flag words.
 */
public final class TrackRowLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 $onClick;
    public final boolean $selected;
    public final String $subtitle;
    public final String $title;

    public final int $$changed;

    public final int $$changed1;

    public TrackRowLambda(String title, boolean selected, String subtitle, kotlin.jvm.functions.Function0 onClick, int changedFlags, int changedFlags2) {
        this.$title = title;
        this.$selected = selected;
        this.$subtitle = subtitle;
        this.$onClick = onClick;
        this.$$changed = changedFlags;
        this.$$changed1 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) changedObj).intValue();
        int changed = L.d_2.Y(this.$$changed | 1);
        kotlin.jvm.functions.Function0 onClick = this.$onClick;
        // Only the first flag word gets bit 0 and Y; this second word is passed through unchanged.
        int changed1 = this.$$changed1;
        app.player.PlayerUtils.SettingItem(this.$title, this.$selected, this.$subtitle, onClick, composer, changed, changed1);
        return w3.z_2.a;
    }
}
