/*
 * Replays a HistoryContent call when Compose restarts its scope, using the six arguments and
 * changed flags captured at construction and the Composer given to invoke.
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
 * Restart body for HistoryContent. invoke passes values in constructor order:
 * items, isLoading, errorMessage, bottomInset, onRetry, onItemClick.
 */
public final class HistoryContentRestart implements Function2 {
    public final Function1 $onItemClick;
    /**
     * isLoading and errorMessage are the values of the original call, and a restart reads no newer
     * state through them.
     */
    public final boolean $isLoading;
    public final float $bottomInset;
    public final int $changed;
    public final String $errorMessage;
    public final Function0 $onRetry;
    /**
     * Held by reference, so a restart shows the list object the original call received.
     */
    public final List $items;

    public HistoryContentRestart(List items, boolean isLoading, String errorMessage, float bottomInset, Function0 onRetry, Function1 onItemClick, int changed) {
        this.$items = items;
        this.$isLoading = isLoading;
        this.$errorMessage = errorMessage;
        this.$bottomInset = bottomInset;
        this.$onRetry = onRetry;
        this.$onItemClick = onItemClick;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or this cast throws ClassCastException.
        Composer composer = (Composer) obj;
        // The saved flags get bit 0 ORed in before updateChangedFlags.
        SleepUiUtils.HistoryContent(this.$items, this.$isLoading, this.$errorMessage, this.$bottomInset, this.$onRetry, this.$onItemClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
