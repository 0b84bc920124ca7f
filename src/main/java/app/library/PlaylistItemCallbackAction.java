package app.library;

import app.ui.compose.Callback;
import app.ui.compose.ContentSlot;
import com.dalvifen.sleep.data.remote.PlaylistDto;
import kotlin.Unit;

/**
 * Wraps a playlist click. $kind decides what the callback receives.
 */
public final class PlaylistItemCallbackAction implements ContentSlot {
    public final int $kind;
    public final Callback $onClick;
    public final PlaylistDto $playlist;

    public PlaylistItemCallbackAction(Callback callback, PlaylistDto playlistDto, int i) {
        this.$kind = i;
        this.$onClick = callback;
        this.$playlist = playlistDto;
    }

    @Override // app.ui.compose.ContentSlot
    public final Object invoke() {
        switch (this.$kind) {
            // Kind 0 hands over only the playlist id. Every other kind passes the whole
            // PlaylistDto.
            case 0:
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
