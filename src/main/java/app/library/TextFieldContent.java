package app.library;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.compose.Callback;
import app.ui.compose.ComposeFunction2;
import app.ui.compose.ContentSlot;
import app.sleep.compose.SleepUiUtils;
import kotlin.Function;
import kotlin.Unit;

/**
 * The constructor used sets $kind. Kind 0 renders InputDialog and kind 1 renders ConfirmDialog.
 */
public final class TextFieldContent implements ComposeFunction2 {
    public final int $kind;
    public final int $$dirty;
    /**
     * Holds a Callback for kind 0 and a ContentSlot for kind 1. The casts in invoke depend on that
     * pairing.
     */
    public final Function $onClick;
    public final ContentSlot $onClick2;
    public final String $this_TextField;
    public final String $this_TextField2;
    public final String $this_TextField3;

    public TextFieldContent(String str, String str2, String str3, Callback callback, ContentSlot contentSlot, int i) {
        this.$kind = 0;
        this.$this_TextField = str;
        this.$this_TextField2 = str2;
        this.$this_TextField3 = str3;
        this.$onClick = callback;
        this.$onClick2 = contentSlot;
        this.$$dirty = i;
    }

    @Override // app.ui.compose.ComposeFunction2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                SleepUiUtils.InputDialog(this.$this_TextField, this.$this_TextField2, this.$this_TextField3, (Callback) this.$onClick, this.$onClick2, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both slots keep constructor order: the first ContentSlot argument is passed
                // before the second.
                SleepUiUtils.ConfirmDialog(this.$this_TextField, this.$this_TextField2, this.$this_TextField3, this.$onClick2, (ContentSlot) this.$onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
                return Unit.INSTANCE;
        }
    }

    public TextFieldContent(String str, String str2, String str3, ContentSlot contentSlot, ContentSlot contentSlot2, int i) {
        this.$kind = 1;
        this.$this_TextField = str;
        this.$this_TextField2 = str2;
        this.$this_TextField3 = str3;
        this.$onClick2 = contentSlot;
        this.$onClick = contentSlot2;
        this.$$dirty = i;
    }
}
