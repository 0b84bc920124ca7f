/*
 * Replays a composable that needs only a Composer and a changed mask, as a two-argument function
 * whose second argument is never read.
 */
package app.auth;

import androidx.compose.runtime.Composer;
import app.sleep.compose.SleepUiUtils;
import app.ui.util.AppHelpers;
import app.ui.util.SharedUtils;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Re-runs one of three composables that take only a mask. value always gets its lowest bit set
 * first, for example 2 becomes 3. Any kind other than 0 or 1 shows LoadingIndicator.
 */
public final class NoArgRestart implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Captured at construction along with kind, so one instance always replays the same composable
     * with the same base mask.
     */
    public final int value;

    public NoArgRestart(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        Composer c = (Composer) composer;
        switch (kind) {
            case 0:
                AppHelpers.BrandHeader(c, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 1:
                // SectionDivider and LoadingIndicator take the mask before the Composer, while
                // BrandHeader takes it after, so each call follows its callee's own parameter
                // order.
                SharedUtils.SectionDivider(RecomposeScopeImplKt.updateChangedFlags(value | 1), c);
                return Unit.INSTANCE;
            default:
                SleepUiUtils.LoadingIndicator(RecomposeScopeImplKt.updateChangedFlags(value | 1), c);
                return Unit.INSTANCE;
        }
    }
}
