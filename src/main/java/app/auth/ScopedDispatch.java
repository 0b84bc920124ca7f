/*
 * A two-argument Compose callback that redraws one of three input-related composables from
 * captured arguments. Each constructor stores a text, a callback, a label, an enabled flag and a
 * mask, and sets kind. invoke reads kind, casts callback back to its own type and sets bit 0 of
 * the mask before the call.
 */
package app.auth;

import androidx.compose.runtime.Composer;
import app.profile.AccountScreen;
import app.ui.util.AppHelpers;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * kind is fixed by which constructor runs. The argument order decides whether the call goes to
 * TextInput (0), passwordItem (1) or SubmitButton (2).
 */
public final class ScopedDispatch implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final int flags;
    public final String text;
    /**
     * callback is stored under one shared type. Each branch casts it back to what its constructor
     * accepted: kotlin.jvm.functions.Function1 for kinds 0 and 1, kotlin.jvm.functions.Function0 for kind 2.
     */
    public final kotlin.Function callback;
    public final String label;
    public final boolean enabled;

    /**
     * Kind 0 constructor: enabled comes before label.
     */
    public ScopedDispatch(String text, kotlin.jvm.functions.Function1 callback, boolean enabled, String label, int flags) {
        this.kind = 0;
        this.text = text;
        this.callback = callback;
        this.enabled = enabled;
        this.label = label;
        this.flags = flags;
    }

    /**
     * Kind 1 constructor. It takes the same types as kind 0, with label before enabled, so the
     * order of those two arguments decides which kind is built.
     */
    public ScopedDispatch(String text, kotlin.jvm.functions.Function1 callback, String label, boolean enabled, int flags) {
        this.kind = 1;
        this.text = text;
        this.callback = callback;
        this.label = label;
        this.enabled = enabled;
        this.flags = flags;
    }

    /**
     * Kind 2 constructor: it takes a Function0 callback and puts both strings before the boolean.
     */
    public ScopedDispatch(String text, String label, boolean enabled, kotlin.jvm.functions.Function0 callback, int flags) {
        this.kind = 2;
        this.text = text;
        this.label = label;
        this.enabled = enabled;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        switch (kind) {
            case 0:
                Composer composer1 = (Composer) composer;
                // flags 2 becomes 3 here, and the bits that were already set stay set.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppHelpers.TextInput(text, (kotlin.jvm.functions.Function1) callback, enabled, label, composer1, flags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composer;
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // passwordItem takes the mask first and the composer between callback and text,
                // unlike the other two calls.
                AccountScreen.passwordItem(flags2, (kotlin.jvm.functions.Function1) callback, composer2, text, label, enabled);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composer;
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Only the third constructor sets kind 2, and it accepts a Function0, so this cast
                // matches what was stored.
                AppHelpers.SubmitButton(text, label, enabled, (kotlin.jvm.functions.Function0) callback, composer3, flags3);
                return Unit.INSTANCE;
        }
    }
}
