/*
 * Calls PlayerUtils.ShowQueueSheet with the captured item list, current index, and select and
 * close callbacks each time it is invoked with a Composer.
 */
package app.sleep.ui2;

import java.util.List;

public final class PlaylistLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Passed through as it is; nothing here checks it against the size of items.
     */
    public final int $currentIndex;
    /**
     * Raw List; ShowQueueSheet receives the same reference.
     */
    public final List $items;
    public final kotlin.jvm.functions.Function0 $onClose;
    public final kotlin.jvm.functions.Function1 $onSelect;

    public final int $$changed;

    public PlaylistLambda(List items, int currentIndex, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onClose, int changedFlags) {
        this.$items = items;
        this.$currentIndex = currentIndex;
        this.$onSelect = onSelect;
        this.$onClose = onClose;
        this.$$changed = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Bit 0 is set on the stored flags before updateChangedFlags. The incoming flags are unused.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The Composer and the derived flags come last, after the four captured values.
        app.player.PlayerUtils.ShowQueueSheet(this.$items, this.$currentIndex, this.$onSelect, this.$onClose, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
