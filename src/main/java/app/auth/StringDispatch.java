/*
 * A two-argument Compose callback that redraws ErrorBanner with the captured text and derives a
 * fresh changed mask from flags on each call. Both branches make the same call, so kind has no
 * effect.
 */
package app.auth;

import androidx.compose.runtime.Composer;
import app.ui.util.AppHelpers;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StringDispatch implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final int flags;
    public final String text;

    public StringDispatch(String text, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        Composer c = (Composer) composer;
        int changed;
        switch (kind) {
            case 0:
                // Setting bit 0 turns flags 0 into 1 before updateChangedFlags.
                changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AppHelpers.ErrorBanner(text, c, changed);
                return Unit.INSTANCE;
            default:
                changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AppHelpers.ErrorBanner(text, c, changed);
        }
        return Unit.INSTANCE;
    }
}
