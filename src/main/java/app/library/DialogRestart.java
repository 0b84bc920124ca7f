/*
 * A Compose restart body that redraws one of two dialogs from values captured at construction. The
 * constructor that ran fixes $kind, and with it how the two callback fields are typed and the
 * order in which they reach the dialog. invoke takes the Composer as its first argument and passes
 * the saved flags with bit 0 set.
 */
package app.library;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.sleep.compose.SleepUiUtils;
import kotlin.Function;
import kotlin.Unit;

/**
 * The constructor used sets $kind. Kind 0 renders TextInputDialog and kind 1 renders ConfirmDialog.
 */
public final class DialogRestart implements Function2 {
    /**
     * Set only by the constructors and read only in invoke's switch, where any kind other than 0
     * renders ConfirmDialog.
     */
    public final int $kind;
    public final int $changed;
    /**
     * Holds a Function1 for kind 0 and a Function0 for kind 1. The casts in invoke depend on that
     * pairing.
     */
    public final Function $onClick;
    /**
     * For kind 0 this is TextInputDialog's fifth argument, and for kind 1 it is ConfirmDialog's
     * first callback.
     */
    public final Function0 $onClick2;
    public final String $title;
    public final String $text;
    public final String $actionText;

    /**
     * The Function1 callback goes into the shared $onClick field, and invoke casts it back to
     * Function1 for TextInputDialog.
     */
    public DialogRestart(String title, String text, String actionText, Function1 callback, Function0 contentSlot, int changed) {
        this.$kind = 0;
        this.$title = title;
        this.$text = text;
        this.$actionText = actionText;
        this.$onClick = callback;
        this.$onClick2 = contentSlot;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                Composer composer = (Composer) obj;
                SleepUiUtils.TextInputDialog(this.$title, this.$text, this.$actionText, (Function1) this.$onClick, this.$onClick2, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // Both slots keep constructor order: the first Function0 argument is passed
                // before the second.
                SleepUiUtils.ConfirmDialog(this.$title, this.$text, this.$actionText, this.$onClick2, (Function0) this.$onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }

    public DialogRestart(String title, String text, String actionText, Function0 contentSlot, Function0 contentSlot2, int changed) {
        this.$kind = 1;
        this.$title = title;
        this.$text = text;
        this.$actionText = actionText;
        this.$onClick2 = contentSlot;
        this.$onClick = contentSlot2;
        this.$changed = changed;
    }
}
