/*
 * One Function3 class that stands for eight different composable contents. Each static INSTANCE
 * field fixes an $id. invoke casts the first argument to the scope that id's content needs, then
 * calls the content with the Composer and the changed flags. The instances are shared constants,
 * so the same object is handed out wherever that content is used.
 */
package app.library;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The library screen's eight shared contents of PlaylistComposables.kt, as ComposableLambdaCache
 * wraps them. $id picks which one; each takes its scope (or snackbar data), a Composer and a
 * changed-flags number.
 */
public final class PlaylistComposables implements Function3<Object, Object, Object, Object> {
    /**
     * Ids 0 to 7 are fixed here. Any other id built through the public constructor falls into the
     * default case.
     */
    public static final PlaylistComposables INSTANCE = new PlaylistComposables(0);
    public static final PlaylistComposables INSTANCE$1 = new PlaylistComposables(1);
    public static final PlaylistComposables INSTANCE$2 = new PlaylistComposables(2);
    public static final PlaylistComposables INSTANCE$3 = new PlaylistComposables(3);
    public static final PlaylistComposables INSTANCE$4 = new PlaylistComposables(4);
    public static final PlaylistComposables INSTANCE$5 = new PlaylistComposables(5);
    public static final PlaylistComposables INSTANCE$6 = new PlaylistComposables(6);
    public static final PlaylistComposables INSTANCE$7 = new PlaylistComposables(7);
    public final int $id;

    public PlaylistComposables(int i) {
        this.$id = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        // obj3 arrives boxed. Casting it to Number accepts any boxed integer before intValue.
        int changed = ((Number) obj3).intValue();
        // The cast in each case must match what the caller passes. For example, handing a RowScope
        // to id 0 throws ClassCastException.
        switch (this.$id) {
            case 0:
                PlaylistComposablesKt.EmptyTracksItem((LazyItemScope) obj, composer, changed);
                break;
            case 1:
                PlaylistComposablesKt.CancelDialogButton((RowScope) obj, composer, changed);
                break;
            case 2:
                PlaylistComposablesKt.PlaylistSnackbar((SnackbarData) obj, composer, changed);
                break;
            case 3:
                PlaylistComposablesKt.CreatePlaylistButton((RowScope) obj, composer, changed);
                break;
            case 4:
                PlaylistComposablesKt.ClearButton((RowScope) obj, composer, changed);
                break;
            case 5:
                PlaylistComposablesKt.PlayInOrderButton((RowScope) obj, composer, changed);
                break;
            case 6:
                PlaylistComposablesKt.EmptyTracksCard((ColumnScope) obj, composer, changed);
                break;
            // Id 7, and every id outside 0 to 6, draws CancelButton.
            default:
                PlaylistComposablesKt.CancelButton((RowScope) obj, composer, changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
