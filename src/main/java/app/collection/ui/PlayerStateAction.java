package app.collection.ui;

import com.dalvifen.sleep.player.PlaybackController;

/**
 * Deferred call that rebuilds CollectionDetailScreen from the captured fields; the composer comes
 * from the first argument, and the second argument is only cast.
 */
public final class PlayerStateAction implements K3.e_2 {
    public final int $r8$classId;
    public final LibraryViewModel $player;
    public final PlaybackController $playerState;
    public final boolean $enabled;
    public final K3.a_2 $onComplete;
    public final K3.c_2 $onSelect;
    public final String $label;
    public final n4.w_2 $listState;
    public final float $volume;
    public final X.o_2 $scrollSpec;
    public final int $changedFlags;

    public PlayerStateAction(int classId, LibraryViewModel libraryViewModel, PlaybackController playbackController, boolean enabled, K3.a_2 onComplete, K3.c_2 onSelect, String label, n4.w_2 listState, float volume, X.o_2 scrollSpec, int changedFlags) {
        this.$r8$classId = classId;
        this.$player = libraryViewModel;
        this.$playerState = playbackController;
        this.$enabled = enabled;
        this.$onComplete = onComplete;
        this.$onSelect = onSelect;
        this.$label = label;
        this.$listState = listState;
        this.$volume = volume;
        this.$scrollSpec = scrollSpec;
        this.$changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        L.p_2 composer = (L.p_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of the changed flags is always set before the value goes through L.d_2.Y.
        int flags = L.d_2.Y(this.$changedFlags | 1);
        LibraryViewModel player = this.$player;
        float volume = this.$volume;
        X.o_2 modifier = this.$scrollSpec;
        // Argument order must match the callee: classId comes first, and composer and flags come
        // last.
        CollectionDetailComponents.CollectionDetailScreen(this.$r8$classId, player, this.$playerState, this.$enabled, this.$onComplete, this.$onSelect, this.$label, this.$listState, volume, modifier, composer, flags);
        return w3.z_2.a;
    }
}
