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
 * Restart body for TrackList. Despite the field names, invoke passes values in constructor order:
 * list, flag, string, float, slot, callback.
 */
public final class TrackListContent implements Function2 {
    public final Function1 $currentUser;
    public final boolean $visible;
    public final float $visibilityState$delegate;
    public final int $$dirty;
    public final String $visibilityState;
    public final Function0 $voiceSettings;
    public final List $voiceSettings$delegate;

    public TrackListContent(List list, boolean z, String str, float f, Function0 contentSlot, Function1 callback, int i) {
        this.$voiceSettings$delegate = list;
        this.$visible = z;
        this.$visibilityState = str;
        this.$visibilityState$delegate = f;
        this.$voiceSettings = contentSlot;
        this.$currentUser = callback;
        this.$$dirty = i;
    }

    @Override // app.ui.compose.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The saved flags get bit 0 ORed in before updateChangedFlags.
        SleepUiUtils.HistoryContent(this.$voiceSettings$delegate, this.$visible, this.$visibilityState, this.$visibilityState$delegate, this.$voiceSettings, this.$currentUser, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
        return Unit.INSTANCE;
    }
}
