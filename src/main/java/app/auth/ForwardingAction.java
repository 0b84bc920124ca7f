/*
 * A two-argument Compose callback that redraws SegmentButton with the text, selection state,
 * enabled flag, modifier and click handler captured when it was built. Each call derives a fresh
 * changed mask from the stored flags.
 */
package app.auth;

import androidx.compose.runtime.Composer;
import app.ui.util.AppHelpers;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Re-runs SegmentButton with the captured arguments. flags gets bit 0 set first, for example 8
 * becomes 9.
 */
public final class ForwardingAction implements kotlin.jvm.functions.Function2 {
    public final boolean selected;
    public final boolean enabled;
    public final int flags;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final String text;

    /**
     * SegmentButton receives these values in the same order as this constructor's parameters, with
     * the composer and the derived mask in place of flags.
     */
    public ForwardingAction(String text, boolean selected, boolean enabled, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onClick, int flags) {
        this.selected = selected;
        this.enabled = enabled;
        this.flags = flags;
        this.onClick = onClick;
        this.modifier = modifier;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        // The composer argument is cast directly, so a value that is not a Composer throws
        // ClassCastException.
        Composer c = (Composer) composer;
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        AppHelpers.SegmentButton(text, selected, enabled, modifier, onClick, c, changed);
        return Unit.INSTANCE;
    }
}
