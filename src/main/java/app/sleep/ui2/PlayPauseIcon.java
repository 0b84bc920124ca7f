package app.sleep.ui2;

import I.V0_2;

public final class PlayPauseIcon implements kotlin.jvm.functions.Function2 {
    public final boolean $enabled;
    public final boolean $isPlaying;
    public final long $tint;

    public PlayPauseIcon(long tint, boolean enabled, boolean isPlaying) {
        this.$enabled = enabled;
        this.$isPlaying = isPlaying;
        this.$tint = tint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // When the low two flag bits equal 2 and B() is true, P() is called and nothing is drawn.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier.Companion companion = X.l_2.a;
            // Enabled but not playing shows V0_2 at size 16 instead of an icon. Disabled and not
            // playing falls through to the play icon.
            if (this.$enabled && !this.$isPlaying) {
                composer.startReplaceGroup(2045083638);
                androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.c_2.j(companion, 16);
                V0_2.a(2, 0, 390, this.$tint, 0L, composer, modifier);
                composer.endReplaceGroup();
            } else {
                // Each branch pairs V, with its own key, with p(false). Keep both pairs matched
                // when editing either branch.
                composer.startReplaceGroup(2045348781);
                androidx.compose.ui.graphics.vector.ImageVector icon = this.$isPlaying ? n0.c_2.T() : v4.m_2.s();
                String description = this.$isPlaying ? "暂停" : "播放";
                androidx.compose.ui.Modifier modifier2 = androidx.compose.foundation.layout.c_2.j(companion, 22);
                long iconTint = app.ui.theme.ColorPalette.iconColor;
                I.H_2.a(icon, description, modifier2, iconTint, composer, 3456, 0);
                composer.endReplaceGroup();
            }
        }
        return w3.z_2.a;
    }
}
