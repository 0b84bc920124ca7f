package app.auth;

import androidx.compose.runtime.Composer;
import app.shell.AppShell;
import app.ui.util.AppHelpers;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * kind decides how target is cast. Kinds 0 and 1 pass it as a ComposableLambda. Every other kind
 * passes it as a kotlin.jvm.functions.Function0 to BackButton, so the stored object must match the kind.
 */
public final class TypedDispatch implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final kotlin.Function target;
    public final int flags;

    public TypedDispatch(kotlin.Function target, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        Composer c = (Composer) composer;
        int changed;
        switch (kind) {
            case 0:
                changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AppHelpers.CardContainer((kotlin.jvm.functions.Function3) target, c, changed);
                return Unit.INSTANCE;
            case 1:
                changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AppShell.Content((kotlin.jvm.functions.Function2) target, c, changed);
                return Unit.INSTANCE;
            default:
                changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AppHelpers.BackButton((kotlin.jvm.functions.Function0) target, c, changed);
                return Unit.INSTANCE;
        }
    }
}
