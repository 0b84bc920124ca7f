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
 * The constructor used sets $kind. Kind 0 renders InputDialog and kind 1 renders ConfirmDialog.
 */
public final class TextFieldContent implements Function2 {
    public final int $kind;
    public final int $$dirty;
    /**
     * Holds a Function1 for kind 0 and a Function0 for kind 1. The casts in invoke depend on that
     * pairing.
     */
    public final Function $onClick;
    public final Function0 $onClick2;
    public final String $this_TextField;
    public final String $this_TextField2;
    public final String $this_TextField3;

    public TextFieldContent(String str, String str2, String str3, Function1 callback, Function0 contentSlot, int i) {
        this.$kind = 0;
        this.$this_TextField = str;
        this.$this_TextField2 = str2;
        this.$this_TextField3 = str3;
        this.$onClick = callback;
        this.$onClick2 = contentSlot;
        this.$$dirty = i;
    }

    @Override // app.ui.compose.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                SleepUiUtils.TextInputDialog(this.$this_TextField, this.$this_TextField2, this.$this_TextField3, (Function1) this.$onClick, this.$onClick2, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both slots keep constructor order: the first Function0 argument is passed
                // before the second.
                SleepUiUtils.ConfirmDialog(this.$this_TextField, this.$this_TextField2, this.$this_TextField3, this.$onClick2, (Function0) this.$onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
                return Unit.INSTANCE;
        }
    }

    public TextFieldContent(String str, String str2, String str3, Function0 contentSlot, Function0 contentSlot2, int i) {
        this.$kind = 1;
        this.$this_TextField = str;
        this.$this_TextField2 = str2;
        this.$this_TextField3 = str3;
        this.$onClick2 = contentSlot;
        this.$onClick = contentSlot2;
        this.$$dirty = i;
    }
}
