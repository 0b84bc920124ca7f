/*
 * Holds a label and a no-argument action so that a composable taking text, action, Composer and
 * mask can be run again as a two-argument function. The changed argument is never read, and the
 * mask always comes from the stored flags.
 */
package app.auth;

import androidx.compose.runtime.Composer;
import app.sleep.compose.SleepUiUtils;
import app.ui.util.AppHelpers;
import app.ui.util.SharedUtils;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Re-runs one of three composables with a label and an action. Kind 0 uses LinkText, kind 1 uses
 * ConfirmPrompt, and anything else uses ActionRow. flags has bit 0 forced on, for example 6 becomes
 * 7.
 */
public final class TextActionRestart implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final int flags;
    public final String text;
    /**
     * Handed unchanged to the chosen composable; this class never calls it.
     */
    public final kotlin.jvm.functions.Function0 action;

    public TextActionRestart(String text, kotlin.jvm.functions.Function0 action, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        Composer c = (Composer) composer;
        int changed;
        // All three branches pass their arguments in the same order, so only kind decides which
        // callee runs.
        switch (kind) {
            case 0:
                changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AppHelpers.LinkText(text, action, c, changed);
                return Unit.INSTANCE;
            case 1:
                changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SleepUiUtils.ConfirmPrompt(text, action, c, changed);
                return Unit.INSTANCE;
            default:
                changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SharedUtils.ActionRow(text, action, c, changed);
                return Unit.INSTANCE;
        }
    }
}
