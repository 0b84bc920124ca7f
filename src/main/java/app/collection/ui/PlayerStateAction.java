package app.collection.ui;

import com.dalvifen.sleep.player.PlayerController;

/**
 * Deferred call that rebuilds CollectionDetailScreen from the captured fields; the composer comes
 * from the first argument, and the second argument is only cast.
 */
public final class PlayerStateAction implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int $r8$classId;
    public final LibraryViewModel $player;
    public final PlayerController $playerState;
    public final boolean $enabled;
    public final kotlin.jvm.functions.Function0 $onComplete;
    public final kotlin.jvm.functions.Function1 $onSelect;
    public final String $label;
    public final okhttp3.OkHttpClient $listState;
    public final float $volume;
    public final androidx.compose.ui.Modifier $scrollSpec;
    public final int $changedFlags;

    public PlayerStateAction(int classId, LibraryViewModel libraryViewModel, PlayerController playbackController, boolean enabled, kotlin.jvm.functions.Function0 onComplete, kotlin.jvm.functions.Function1 onSelect, String label, okhttp3.OkHttpClient listState, float volume, androidx.compose.ui.Modifier scrollSpec, int changedFlags) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of the changed flags is always set before the value goes through L.d_2.Y.
        int flags = L.d_2.Y(this.$changedFlags | 1);
        LibraryViewModel player = this.$player;
        float volume = this.$volume;
        androidx.compose.ui.Modifier modifier = this.$scrollSpec;
        // Argument order must match the callee: classId comes first, and composer and flags come
        // last.
        CollectionDetailComponents.CollectionDetailScreen(this.$r8$classId, player, this.$playerState, this.$enabled, this.$onComplete, this.$onSelect, this.$label, this.$listState, volume, modifier, composer, flags, 0);
        return w3.z_2.a;
    }
}
