/*
 * Function2 that keeps every argument of one TrackDownloadButton call in final fields. Each invoke
 * repeats that same call with the composer supplied at that moment. The second argument is ignored
 * and Unit is returned.
 */
package app.collection.ui;

import com.dalvifen.sleep.data.vault.VaultTrackEntity;

/**
 * Deferred call that re-invokes TrackDownloadButton with the captured arguments and changed flags.
 */
public final class VaultTrackAction implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean $locked;
    public final VaultTrackEntity $downloadState;
    public final boolean $isVip;
    public final kotlin.jvm.functions.Function0 $onClick;
    /**
     * Passed through updateChangedFlags on every invoke; the updated value is never stored back.
     */
    public final int $changed;

    public VaultTrackAction(boolean locked, VaultTrackEntity downloadState, boolean isVip, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.$locked = locked;
        this.$downloadState = downloadState;
        this.$isVip = isVip;
        this.$onClick = onClick;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Bit 0 is always set before the value goes through updateChangedFlags.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // The argument order must stay in step with TrackDownloadButton's parameters, with
        // composer and flags last.
        CollectionDetailComponents.TrackDownloadButton(this.$locked, this.$downloadState, this.$isVip, this.$onClick, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
