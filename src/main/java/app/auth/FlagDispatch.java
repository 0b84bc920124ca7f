package app.auth;

import androidx.compose.runtime.Composer;
import app.collection.ui.CollectionDetailComponents;
import com.dalvifen.sleep.data.remote.TrackDto;
import com.dalvifen.sleep.data.vault.VaultTrackEntity;
import app.ui.util.AppHelpers;
import app.ui.util.SharedUtils;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Re-runs a composable that takes a payload, a boolean and a third object. kind picks the casts.
 * Any kind other than 0 or 1 expects payload to be a String and callback a kotlin.jvm.functions.Function0.
 */
public final class FlagDispatch implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final int flags;
    public final Object payload;
    public final boolean enabled;
    public final Object callback;

    public FlagDispatch(Object payload, boolean enabled, Object callback, int flags, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.enabled = enabled;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        Composer c = (Composer) composer;
        int changed;
        switch (kind) {
            case 0:
                changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AppHelpers.AuthTabs((AuthMode) payload, enabled, (kotlin.jvm.functions.Function1) callback, c, changed);
                return Unit.INSTANCE;
            case 1:
                changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // In this branch callback must hold a VaultTrackEntity, not a kotlin.jvm.functions.Function1.
                CollectionDetailComponents.TrackStatusLabel((TrackDto) payload, enabled, (VaultTrackEntity) callback, c, changed);
                return Unit.INSTANCE;
            default:
                changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SharedUtils.OptionRow((String) payload, enabled, (kotlin.jvm.functions.Function0) callback, c, changed);
                return Unit.INSTANCE;
        }
    }
}
