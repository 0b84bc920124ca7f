package app.auth;

import androidx.compose.runtime.Composer;
import app.ui.util.AppHelpers;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Captures every LoginForm argument so the form can be re-run with the same values. The
 * constructor takes them in the order of the call below. Reordering one means reordering the
 * other, or same-typed values get swapped.
 */
public final class ForwardingDispatch implements kotlin.jvm.functions.Function2 {
    public final int flags;
    public final String text;
    public final String subtitle;
    public final boolean enabled;
    public final boolean visible;
    public final String label;
    public final kotlin.jvm.functions.Function1 onFirst;
    public final kotlin.jvm.functions.Function1 onSecond;
    public final kotlin.jvm.functions.Function0 onThird;
    public final kotlin.jvm.functions.Function0 onFourth;

    public ForwardingDispatch(String text, String subtitle, boolean enabled, boolean visible, String label, kotlin.jvm.functions.Function1 onFirst, kotlin.jvm.functions.Function1 onSecond, kotlin.jvm.functions.Function0 onThird, kotlin.jvm.functions.Function0 onFourth, int flags) {
        this.text = text;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.visible = visible;
        this.label = label;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        Composer c = (Composer) composer;
        int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        AppHelpers.LoginForm(text, subtitle, enabled, visible, label, onFirst, onSecond, onThird, onFourth, c, i);
        return Unit.INSTANCE;
    }
}
