package app.library;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.sleep.compose.SleepUiUtils;
import com.dalvifen.sleep.data.remote.PlaylistDetailDto;
import kotlin.Unit;

/**
 * Restart body for PlaylistDetail. Whatever the field names say, PlaylistDetail receives the
 * values in this constructor's argument order.
 */
public final class PlaylistDetailContent2 implements Function2 {
    public final int $$dirty;
    public final int $$dirty1;
    public final Function1 $onClick;
    public final Function1 $onClick2;
    public final Function0 $onClick3;
    public final Function1 $onClick4;
    public final Function1 $onClick5;
    public final Function0 $onClick6;
    public final Function0 $onClick7;
    public final boolean $selectionMode;
    public final boolean $showRefresh;
    public final PlaylistDetailDto $this_PlaylistDetailFloatingActionButtons;
    public final float $weight;

    public PlaylistDetailContent2(PlaylistDetailDto playlistDetailDto, boolean z, boolean z2, float f, Function0 contentSlot, Function0 contentSlot2, Function0 contentSlot3, Function1 callback, Function1 callback2, Function1 callback3, Function1 callback4, int i, int i2) {
        this.$this_PlaylistDetailFloatingActionButtons = playlistDetailDto;
        this.$selectionMode = z;
        this.$showRefresh = z2;
        this.$weight = f;
        this.$onClick3 = contentSlot;
        this.$onClick6 = contentSlot2;
        this.$onClick7 = contentSlot3;
        this.$onClick2 = callback;
        this.$onClick4 = callback2;
        this.$onClick5 = callback3;
        this.$onClick = callback4;
        // i is stored in $$dirty1 and i2 in $$dirty, so the names run opposite to the argument
        // order.
        this.$$dirty1 = i;
        this.$$dirty = i2;
    }

    @Override // app.ui.compose.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Two flag words are carried. Only the first gets bit 0 ORed in, and the second is passed
        // through unchanged.
        SleepUiUtils.PlaylistDetailContent(this.$this_PlaylistDetailFloatingActionButtons, this.$selectionMode, this.$showRefresh, this.$weight, this.$onClick3, this.$onClick6, this.$onClick7, this.$onClick2, this.$onClick4, this.$onClick5, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty1 | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$dirty));
        return Unit.INSTANCE;
    }
}
