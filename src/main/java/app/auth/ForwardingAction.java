package app.auth;

import L.Composer;
import app.ui.util.AppHelpers;
import w3.Unit;

/**
 * Re-runs SegmentedTab with the captured arguments. The boxed int is only null-checked, and flags
 * gets bit 0 set first, for example 8 becomes 9.
 */
public final class ForwardingAction implements K3.e_2 {
    public final boolean enabled;
    public final boolean flag;
    public final int flags;
    public final K3.a_2 callback;
    public final X.o_2 owner;
    public final String text;

    public ForwardingAction(String text, boolean enabled, boolean flag, X.o_2 owner, K3.a_2 callback, int flags) {
        this.enabled = enabled;
        this.flag = flag;
        this.flags = flags;
        this.callback = callback;
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object bits) {
        Composer c = (Composer) composer;
        ((Integer) bits).getClass();
        int i = L.d_2.Y(flags | 1);
        AppHelpers.SegmentedTab(text, enabled, flag, owner, callback, c, i);
        return Unit.INSTANCE;
    }
}
