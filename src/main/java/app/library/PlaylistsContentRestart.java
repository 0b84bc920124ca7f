/*
 * Captures one call's arguments to PlaylistsContent so the content can be replayed with a fresh
 * Composer. invoke passes them back to SleepUiUtils.PlaylistsContent unchanged. The only change is
 * that bit 0 is set on the saved flags before they go through updateChangedFlags. Several
 * callbacks share Function1 or Function0, so a mixed-up argument order would compile and send
 * clicks to the wrong handler.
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
 * Restart body for PlaylistsContent. invoke forwards the stored values in the order the constructor
 * received them.
 */
public final class PlaylistsContentRestart implements Function2 {
    public final Function1 $onOpenPlaylist;
    public final Function0 $onRetry;
    public final Function1 $onRenamePlaylist;
    public final Function0 $onCreatePlaylist;
    public final Function1 $onDeletePlaylist;
    public final float $bottomInset;
    public final String $errorMessage;
    /**
     * One flag word is enough, since PlaylistsContent takes nine values.
     */
    public final int $changed;
    public final boolean $isLoading;
    public final List $playlists;

    public PlaylistsContentRestart(List playlists, boolean isLoading, String errorMessage, float bottomInset, Function0 onRetry, Function1 onOpenPlaylist, Function0 onCreatePlaylist, Function1 onRenamePlaylist, Function1 onDeletePlaylist, int changed) {
        this.$playlists = playlists;
        this.$isLoading = isLoading;
        this.$errorMessage = errorMessage;
        this.$bottomInset = bottomInset;
        this.$onRetry = onRetry;
        this.$onOpenPlaylist = onOpenPlaylist;
        this.$onCreatePlaylist = onCreatePlaylist;
        this.$onRenamePlaylist = onRenamePlaylist;
        this.$onDeletePlaylist = onDeletePlaylist;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is not read; only the Composer is needed for the redraw.
        Composer composer = (Composer) obj;
        // Bit 0 is ORed into the saved flags on each restart.
        SleepUiUtils.PlaylistsContent(this.$playlists, this.$isLoading, this.$errorMessage, this.$bottomInset, this.$onRetry, this.$onOpenPlaylist, this.$onCreatePlaylist, this.$onRenamePlaylist, this.$onDeletePlaylist, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
