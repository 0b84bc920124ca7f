/*
 * Replays a FavoritesContent call when Compose restarts that scope. The constructor captures all
 * ten arguments and the changed flags, and invoke calls FavoritesContent again with them and the
 * Composer it is given.
 */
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
 * Restart body for FavoritesContent. invoke passes the stored fields back in constructor argument
 * order.
 */
public final class FavoritesContentRestart implements Function2 {
    public final int $changed;
    public final Function1 $onOpenCollection;
    public final Function1 $onRemoveCollection;
    public final Function0 $onRetry;
    public final Function1 $onPlayTrack;
    public final Function1 $onRemoveTrack;
    /**
     * The lists are held by reference, so a restart draws whatever these list objects hold at that
     * moment.
     */
    public final List $favoriteCollections;
    public final float $bottomInset;
    public final String $errorMessage;
    public final List $favoriteTracks;
    /**
     * isLoading, errorMessage and both lists are the values of the call being restarted, and a
     * restart reads no newer state through them.
     */
    public final boolean $isLoading;

    /**
     * Fields are declared in a different order from the parameters, and only the parameter order
     * has to match FavoritesContent's signature.
     */
    public FavoritesContentRestart(List favoriteCollections, List favoriteTracks, boolean isLoading, String errorMessage, float bottomInset, Function0 onRetry, Function1 onOpenCollection, Function1 onRemoveCollection, Function1 onPlayTrack, Function1 onRemoveTrack, int changed) {
        this.$favoriteCollections = favoriteCollections;
        this.$favoriteTracks = favoriteTracks;
        this.$isLoading = isLoading;
        this.$errorMessage = errorMessage;
        this.$bottomInset = bottomInset;
        this.$onRetry = onRetry;
        this.$onOpenCollection = onOpenCollection;
        this.$onRemoveCollection = onRemoveCollection;
        this.$onPlayTrack = onPlayTrack;
        this.$onRemoveTrack = onRemoveTrack;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or this cast throws ClassCastException.
        Composer composer = (Composer) obj;
        // Bit 0 is ORed into the stored flags on each restart, and the field itself stays
        // unchanged.
        SleepUiUtils.FavoritesContent(this.$favoriteCollections, this.$favoriteTracks, this.$isLoading, this.$errorMessage, this.$bottomInset, this.$onRetry, this.$onOpenCollection, this.$onRemoveCollection, this.$onPlayTrack, this.$onRemoveTrack, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
