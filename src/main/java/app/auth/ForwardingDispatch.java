package app.auth;

import L.Composer;
import app.ui.util.AppHelpers;
import w3.Unit;

/**
 * Captures every LoginForm argument so the form can be re-run with the same values. The
 * constructor takes them in the order of the call below. Reordering one means reordering the
 * other, or same-typed values get swapped.
 */
public final class ForwardingDispatch implements K3.e_2 {
    public final int flags;
    public final String text;
    public final String subtitle;
    public final boolean enabled;
    public final boolean visible;
    public final String label;
    public final K3.c_2 onFirst;
    public final K3.c_2 onSecond;
    public final K3.a_2 onThird;
    public final K3.a_2 onFourth;

    public ForwardingDispatch(String text, String subtitle, boolean enabled, boolean visible, String label, K3.c_2 onFirst, K3.c_2 onSecond, K3.a_2 onThird, K3.a_2 onFourth, int flags) {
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
    public final Object invoke(Object composer, Object bits) {
        Composer c = (Composer) composer;
        ((Integer) bits).intValue();
        int i = L.d_2.Y(flags | 1);
        AppHelpers.LoginForm(text, subtitle, enabled, visible, label, onFirst, onSecond, onThird, onFourth, c, i);
        return Unit.INSTANCE;
    }
}
