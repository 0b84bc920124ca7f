/*
 * Zero-argument callback bound to one playlist that forwards either the playlist's id or the whole
 * PlaylistDto to a one-argument callback, chosen by a kind value.
 */
package app.library;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import com.dalvifen.sleep.data.remote.PlaylistDto;
import kotlin.Unit;

public final class PlaylistItemCallbackAction implements Function0 {
    public final int $kind;
    public final Function1 $onClick;
    public final PlaylistDto $playlist;

    /**
     * Kind comes last in the argument list, after the callback and the playlist.
     */
    public PlaylistItemCallbackAction(Function1 callback, PlaylistDto playlistDto, int i) {
        this.$kind = i;
        this.$onClick = callback;
        this.$playlist = playlistDto;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                // Kind 0 passes only the Integer that getId returns; kind 1 and any other value
                // pass the DTO itself.
                Integer id = this.$playlist.getId();
                this.$onClick.invoke(id);
                return Unit.INSTANCE;
            case 1:
                this.$onClick.invoke(this.$playlist);
                return Unit.INSTANCE;
            default:
                this.$onClick.invoke(this.$playlist);
                return Unit.INSTANCE;
        }
    }
}
