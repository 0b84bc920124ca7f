/*
 * Holds the arguments of one composable call so that it can be run again later, as a two-argument
 * function, with a Composer and a changed value. The two constructors let callers put either a
 * one-argument callback or a no-argument onDone in the typed slot, and both store into the same
 * untyped fields. invoke never reads its second argument and builds the mask from the stored flags
 * instead.
 */
package app.auth;

import androidx.compose.runtime.Composer;
import app.collection.ui.CollectionDetailComponents;
import com.dalvifen.sleep.data.remote.NotificationDto;
import com.dalvifen.sleep.data.remote.PublicConfigDto;
import com.dalvifen.sleep.data.remote.TrackDto;
import app.library.LibraryTab;
import app.sleep.compose.SleepUiUtils;
import app.ui.util.AppHelpers;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Re-runs one of five composables, chosen by kind. The branch decides how payload, callback and
 * onDone are cast, so a kind that does not match the stored objects throws ClassCastException.
 */
public final class ComposableRestart implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final int flags;
    /**
     * payload, callback and onDone are kept as Object, and the same slot means different things
     * per kind: in kinds 1 and 3 one of callback or onDone holds a Modifier rather than a
     * function.
     */
    public final Object payload;
    public final Object callback;
    public final Object onDone;

    public ComposableRestart(Object payload, kotlin.jvm.functions.Function1 callback, Object onDone, int flags, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.callback = callback;
        this.onDone = onDone;
        this.flags = flags;
    }

    /**
     * The argument order differs from the first constructor: onDone comes second and callback
     * third. Both constructors fill the same fields.
     */
    public ComposableRestart(Object payload, kotlin.jvm.functions.Function0 onDone, Object callback, int flags, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.onDone = onDone;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        Composer c = (Composer) composer;
        int changed;
        switch (kind) {
            case 0:
                // flags | 1 always sets the lowest bit before the value is handed on. For example,
                // 4 becomes 5. Every branch does the same.
                changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AppHelpers.SupportDialog((PublicConfigDto) payload, (kotlin.jvm.functions.Function1) callback, (kotlin.jvm.functions.Function0) onDone, c, changed);
                return Unit.INSTANCE;
            case 1:
                changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Unlike the other branches, AuthContent gets an extra trailing 0 after the mask.
                AppHelpers.AuthContent((LoginViewModel) payload, (kotlin.jvm.functions.Function0) onDone, (androidx.compose.ui.Modifier) callback, c, changed, 0);
                return Unit.INSTANCE;
            case 2:
                changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SleepUiUtils.NotificationDialog((NotificationDto) payload, (kotlin.jvm.functions.Function1) callback, (kotlin.jvm.functions.Function0) onDone, c, changed);
                return Unit.INSTANCE;
            case 3:
                changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SleepUiUtils.LibraryTabRow((LibraryTab) payload, (kotlin.jvm.functions.Function1) callback, (androidx.compose.ui.Modifier) onDone, c, changed);
                return Unit.INSTANCE;
            // Every kind other than 0 to 3 lands here, so an out-of-range kind renders a track
            // item.
            default:
                changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Here onDone is passed before callback, the reverse of the order used in kinds 0
                // and 2.
                SleepUiUtils.LockedTrackButton((TrackDto) payload, (kotlin.jvm.functions.Function0) onDone, (kotlin.jvm.functions.Function0) callback, c, changed);
                return Unit.INSTANCE;
        }
    }
}
