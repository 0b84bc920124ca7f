/*
 * Holds every argument of one PlaylistDetailContent call so the content can be redrawn with them
 * later. When invoked with a Composer, it calls SleepUiUtils.PlaylistDetailContent with the stored
 * detail, flags, inset and callbacks. Both changed-flag words pass through updateChangedFlags on
 * the way. The constructor's parameter order and the call's argument order must stay aligned. Four
 * callbacks share Function1 and three share Function0, so a swap would compile and route clicks to
 * the wrong handler.
 */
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
 * Restart body for PlaylistDetail, which receives the
 * values in this constructor's argument order.
 */
public final class PlaylistDetailContentRestart implements Function2 {
    /**
     * PlaylistDetailContent takes eleven values, one more than a single flag word covers.
     * $changed1 holds the flags for the parameter that does not fit in $changed.
     */
    public final int $changed1;
    public final int $changed;
    public final Function1 $onRemoveTrack;
    public final Function1 $onPlayTrack;
    public final Function0 $onBack;
    public final Function1 $onMoveUp;
    public final Function1 $onMoveDown;
    public final Function0 $onPlayAll;
    public final Function0 $onRename;
    public final boolean $isLoading;
    public final boolean $isUpdating;
    public final PlaylistDetailDto $detail;
    public final float $bottomInset;

    public PlaylistDetailContentRestart(PlaylistDetailDto detail, boolean isLoading, boolean isUpdating, float bottomInset, Function0 onBack, Function0 onPlayAll, Function0 onRename, Function1 onPlayTrack, Function1 onMoveUp, Function1 onMoveDown, Function1 onRemoveTrack, int changed, int changed1) {
        this.$detail = detail;
        this.$isLoading = isLoading;
        this.$isUpdating = isUpdating;
        this.$bottomInset = bottomInset;
        this.$onBack = onBack;
        this.$onPlayAll = onPlayAll;
        this.$onRename = onRename;
        this.$onPlayTrack = onPlayTrack;
        this.$onMoveUp = onMoveUp;
        this.$onMoveDown = onMoveDown;
        this.$onRemoveTrack = onRemoveTrack;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is not read. The flags come from the stored words instead.
        Composer composer = (Composer) obj;
        // Two flag words are carried. Only the first gets bit 0 ORed in, and the second is passed
        // through unchanged.
        SleepUiUtils.PlaylistDetailContent(this.$detail, this.$isLoading, this.$isUpdating, this.$bottomInset, this.$onBack, this.$onPlayAll, this.$onRename, this.$onPlayTrack, this.$onMoveUp, this.$onMoveDown, this.$onRemoveTrack, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed1));
        return Unit.INSTANCE;
    }
}
