package app.collection.ui;

import com.dalvifen.sleep.data.vault.VaultTrackEntity;

/**
 * Deferred call that re-invokes TrackDownloadButton with the captured arguments; $startIndex is passed
 * on as its changed-flags value, not as a list position.
 */
public final class VaultTrackAction implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean $wasPlaying;
    public final VaultTrackEntity $track;
    public final boolean $isShuffled;
    public final kotlin.jvm.functions.Function0 $repeatMode;
    public final int $startIndex;

    public VaultTrackAction(boolean wasPlaying, VaultTrackEntity vaultTrackEntity, boolean isShuffled, kotlin.jvm.functions.Function0 repeatMode, int startIndex) {
        this.$wasPlaying = wasPlaying;
        this.$track = vaultTrackEntity;
        this.$isShuffled = isShuffled;
        this.$repeatMode = repeatMode;
        this.$startIndex = startIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        Integer number = (Integer) obj2;
        number.intValue();
        // Bit 0 is always set before the value goes through L.d_2.Y.
        int flags = L.d_2.Y(this.$startIndex | 1);
        CollectionDetailComponents.TrackDownloadButton(this.$wasPlaying, this.$track, this.$isShuffled, this.$repeatMode, composer, flags);
        return w3.z_2.a;
    }
}
