package app.auth;

import androidx.compose.runtime.Composer;
import app.ui.util.AppHelpers;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Re-runs SegmentedTab with the captured arguments. The boxed int is only null-checked, and flags
 * gets bit 0 set first, for example 8 becomes 9.
 */
public final class ForwardingAction implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final boolean flag;
    public final int flags;
    public final kotlin.jvm.functions.Function0 callback;
    public final androidx.compose.ui.Modifier owner;
    public final String text;

    public ForwardingAction(String text, boolean enabled, boolean flag, androidx.compose.ui.Modifier owner, kotlin.jvm.functions.Function0 callback, int flags) {
        this.enabled = enabled;
        this.flag = flag;
        this.flags = flags;
        this.callback = callback;
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        Composer c = (Composer) composer;
        int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        AppHelpers.SegmentButton(text, enabled, flag, owner, callback, c, i);
        return Unit.INSTANCE;
    }
}
