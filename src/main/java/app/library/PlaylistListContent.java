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
 * Restart body for PlaylistList. invoke passes the stored fields back in constructor argument
 * order, so the field suffixes do not describe positions.
 */
public final class PlaylistListContent implements Function2 {
    public final int $$dirty;
    public final Function1 $onClick;
    public final Function1 $onClick2;
    public final Function0 $onClick3;
    public final Function1 $onClick4;
    public final Function1 $onClick5;
    public final List $playlists;
    public final float $spacing;
    public final String $title;
    public final List $tracks;
    public final boolean $visible;

    public PlaylistListContent(List list, List list2, boolean z, String str, float f, Function0 contentSlot, Function1 callback, Function1 callback2, Function1 callback3, Function1 callback4, int i) {
        this.$playlists = list;
        this.$tracks = list2;
        this.$visible = z;
        this.$title = str;
        this.$spacing = f;
        this.$onClick3 = contentSlot;
        this.$onClick = callback;
        this.$onClick2 = callback2;
        this.$onClick4 = callback3;
        this.$onClick5 = callback4;
        this.$$dirty = i;
    }

    @Override // app.ui.compose.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into the stored flags on each restart, and the field itself stays
        // unchanged.
        SleepUiUtils.FavoritesContent(this.$playlists, this.$tracks, this.$visible, this.$title, this.$spacing, this.$onClick3, this.$onClick, this.$onClick2, this.$onClick4, this.$onClick5, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
        return Unit.INSTANCE;
    }
}
