package app.auth;

import L.Composer;
import ui.ContentWrapper;
import app.ui.util.AppHelpers;
import w3.Unit;

/**
 * kind decides how target is cast. Kinds 0 and 1 pass it as a T.b_2. Every other kind passes it as
 * a K3.a_2 to BackButton, so the stored object must match the kind.
 */
public final class TypedDispatch implements K3.e_2 {
    public final int kind;
    public final w3.e_2 target;
    public final int flags;

    public TypedDispatch(w3.e_2 target, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object bits) {
        int k = kind;
        Composer c = (Composer) composer;
        ((Integer) bits).intValue();
        int changed;
        switch (k) {
            case 0:
                changed = L.d_2.Y(flags | 1);
                AppHelpers.AuthCard((T.b_2) target, c, changed);
                return Unit.INSTANCE;
            case 1:
                changed = L.d_2.Y(flags | 1);
                ContentWrapper.Content((T.b_2) target, c, changed);
                return Unit.INSTANCE;
            default:
                changed = L.d_2.Y(flags | 1);
                AppHelpers.BackButton((K3.a_2) target, c, changed);
                return Unit.INSTANCE;
        }
    }
}
