package app.library;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.sleep.compose.SleepUiUtils;
import java.util.List;
import kotlin.Unit;

/**
 * Restart body for PlaylistSection. invoke forwards the stored values in the order the constructor
 * received them, so the numbered field names do not give positions.
 */
public final class PlaylistSectionContent implements Function2 {
    public final Function1 $onClick;
    public final Function0 $onClick2;
    public final Function1 $onClick3;
    public final Function0 $onClick4;
    public final Function1 $onClick5;
    public final float $spacing;
    public final String $title;
    public final int $$dirty;
    public final boolean $visible;
    public final List $items;

    public PlaylistSectionContent(List list, boolean z, String str, float f, Function0 contentSlot, Function1 callback, Function0 contentSlot2, Function1 callback2, Function1 callback3, int i) {
        this.$items = list;
        this.$visible = z;
        this.$title = str;
        this.$spacing = f;
        this.$onClick2 = contentSlot;
        this.$onClick = callback;
        this.$onClick4 = contentSlot2;
        this.$onClick3 = callback2;
        this.$onClick5 = callback3;
        this.$$dirty = i;
    }

    @Override // app.ui.compose.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into the saved flags on each restart.
        SleepUiUtils.PlaylistsContent(this.$items, this.$visible, this.$title, this.$spacing, this.$onClick2, this.$onClick, this.$onClick4, this.$onClick3, this.$onClick5, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
        return Unit.INSTANCE;
    }
}
