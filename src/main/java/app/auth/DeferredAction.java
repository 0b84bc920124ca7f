/*
 * A two-argument Compose callback that re-runs one of two composables with the field state it
 * captured. The constructor that is used sets kind. invoke then reads kind and sends the same
 * captured values either to PasswordField or to RegisterFields, each time with a fresh changed
 * mask derived from the stored one.
 */
package app.auth;

import androidx.compose.runtime.Composer;
import app.ui.util.AppHelpers;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * The two constructors share an arity but order their parameters differently. Which one is used
 * fixes kind: 0 for PasswordField, 1 for RegisterFields.
 */
public final class DeferredAction implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * changed is the mask that gets its lowest bit set before the call. imeAction is forwarded
     * unchanged as the first argument.
     */
    public final int changed;
    public final String text;
    public final kotlin.jvm.functions.Function1 callback;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 action;
    public final boolean visible;
    public final String label;
    public final int imeAction;
    public final kotlin.jvm.functions.Function0 fallback;

    /**
     * Kind 0 constructor. Every field except kind and changed reaches PasswordField exactly as
     * given.
     */
    public DeferredAction(String text, kotlin.jvm.functions.Function1 callback, boolean enabled, kotlin.jvm.functions.Function0 action, boolean visible, String label, int imeAction, kotlin.jvm.functions.Function0 fallback, int changed) {
        this.kind = 0;
        this.text = text;
        this.callback = callback;
        this.enabled = enabled;
        this.action = action;
        this.visible = visible;
        this.label = label;
        this.imeAction = imeAction;
        this.fallback = fallback;
        this.changed = changed;
    }

    /**
     * Kind 1 constructor. The fields it sets are the same as in the first constructor and only the
     * parameter order differs. Callers must follow this order, or values of the same type, such as
     * the two strings, the two booleans or the two Function0 values, are swapped.
     */
    public DeferredAction(String text, boolean enabled, String label, boolean visible, int imeAction, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 fallback, int changed) {
        this.kind = 1;
        this.text = text;
        this.enabled = enabled;
        this.label = label;
        this.visible = visible;
        this.imeAction = imeAction;
        this.callback = callback;
        this.action = action;
        this.fallback = fallback;
        this.changed = changed;
    }

    /**
     * composer must be a Composer, because each branch casts it before the call.
     */
    @Override
    public final Object invoke(Object composer, Object changedObj) {
        switch (kind) {
            case 0: {
                Composer composer1 = (Composer) composer;
                // The local flags holds the processed mask, while this.imeAction is passed first,
                // unchanged.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Both composables take their arguments in one order: imeAction, mask, action,
                // fallback, callback, composer, text, label, enabled, visible.
                AppHelpers.PasswordField(this.imeAction, flags, this.action, this.fallback, this.callback, composer1, this.text, this.label, this.enabled, this.visible);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer1 = (Composer) composer;
                // The mask step matches kind 0: changed 4 becomes 5 before updateChangedFlags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppHelpers.RegisterFields(this.imeAction, flags, this.action, this.fallback, this.callback, composer1, this.text, this.label, this.enabled, this.visible);
                return Unit.INSTANCE;
            }
        }
    }
}
