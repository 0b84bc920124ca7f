/*
 * Repeats a PlayerUtils.SettingItem call with the captured title, selected flag, subtitle and
 * click callback each time it is invoked with a Composer, and hands over two flag words.
 */
package app.sleep.ui2;

public final class SettingItemLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 $onClick;
    public final boolean $selected;
    public final String $subtitle;
    public final String $title;

    public final int $$changed;

    /**
     * Second flag word from the constructor; unlike $$changed it reaches SettingItem exactly as
     * stored.
     */
    public final int $$changed1;

    public SettingItemLambda(String title, boolean selected, String subtitle, kotlin.jvm.functions.Function0 onClick, int changedFlags, int changedFlags2) {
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
        // The flag argument given to invoke is ignored; only $$changed feeds the first flag word.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Only the first flag word gets bit 0 and updateChangedFlags; the second word is passed
        // through unchanged.
        app.player.PlayerUtils.SettingItem(this.$title, this.$selected, this.$subtitle, this.$onClick, composer, changed, this.$$changed1);
        return kotlin.Unit.INSTANCE;
    }
}
