package app.sleep.ui2;

import compiled.Material3;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.PauseKt;
import androidx.compose.material.icons.rounded.PlayArrowKt;
import compiled.Modifiers;

public final class PlayPauseIcon implements kotlin.jvm.functions.Function2 {
    public final boolean $isBuffering;
    public final boolean $isPlaying;
    public final long $tint;

    public PlayPauseIcon(long tint, boolean isBuffering, boolean isPlaying) {
        this.$isBuffering = isBuffering;
        this.$isPlaying = isPlaying;
        this.$tint = tint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // When the low two flag bits equal 2 and getSkipping() is true, skipToGroupEnd() is called
        // and nothing is drawn.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // Buffering but not playing shows CircularProgressIndicator at size 16 instead of an icon. Not buffering and
            // not playing falls through to the play icon.
            if (this.$isBuffering && !this.$isPlaying) {
                composer.startReplaceGroup(2045083638);
                androidx.compose.ui.Modifier modifier = Modifiers.size(companion, 16);
                Material3.CircularProgressIndicator(2, 0, 390, this.$tint, 0L, composer, modifier);
                composer.endReplaceGroup();
            } else {
                // Each branch pairs startReplaceGroup, with its own key, with endReplaceGroup. Keep
                // both pairs matched when editing either branch.
                composer.startReplaceGroup(2045348781);
                androidx.compose.ui.graphics.vector.ImageVector icon = this.$isPlaying ? PauseKt.getPause(Icons.Rounded.INSTANCE) : PlayArrowKt.getPlayArrow(Icons.Rounded.INSTANCE);
                String description = this.$isPlaying ? "暂停" : "播放";
                androidx.compose.ui.Modifier modifier2 = Modifiers.size(companion, 22);
                long iconTint = app.ui.theme.ColorPalette.iconColor;
                Material3.Icon(icon, description, modifier2, iconTint, composer, 3456, 0);
                composer.endReplaceGroup();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
