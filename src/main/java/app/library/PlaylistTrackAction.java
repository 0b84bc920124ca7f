/*
 * Per-playlist callback that turns a track index into a move on LibraryViewModel, or a value into
 * a removal. Moves are bounded here, and moveTrack then checks them again against the shown
 * detail. Removals launch RemoveTrackCoroutine in the view model's scope and return at once.
 */
package app.library;

import kotlin.jvm.functions.Function1;
import com.dalvifen.sleep.data.remote.PlaylistDetailDto;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;

/**
 * Reorders a playlist's tracks by index. Kind 0 moves a track up, kind 1 moves it down, and any
 * other kind hands the value to RemoveTrackCoroutine as a track id.
 */
public final class PlaylistTrackAction implements Function1 {
    /**
     * Fixed at construction and read by the switch on every call. Only 0 and 1 have their own
     * case.
     */
    public final int $kind;
    public final PlaylistDetailDto $playlist;
    public final LibraryViewModel $viewModel;

    public PlaylistTrackAction(LibraryViewModel libraryViewModel, PlaylistDetailDto playlistDetailDto, int i) {
        this.$kind = i;
        this.$viewModel = libraryViewModel;
        this.$playlist = playlistDetailDto;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$kind) {
            case 0:
                // Unboxing a null obj would throw NullPointerException before any bound check.
                int intValue = (Integer) obj;
                // Index 0 stays in place, while index 3 moves to 2.
                if (intValue > 0) {
                    this.$viewModel.moveTrack(this.$playlist.getId(), intValue, intValue - 1);
                }
                return Unit.INSTANCE;
            case 1:
                int intValue2 = (Integer) obj;
                // In a list of five tracks, index 2 moves to 3.
                if (intValue2 < CollectionsKt.getLastIndex(this.$playlist.getTracks())) {
                    this.$viewModel.moveTrack(this.$playlist.getId(), intValue2, intValue2 + 1);
                }
                return Unit.INSTANCE;
            default:
                int intValue3 = (Integer) obj;
                LibraryViewModel libraryViewModel = this.$viewModel;
                // Uses the playlist id captured at construction, not the id of the playlist
                // currently shown.
                BuildersKt.launch(ViewModelKt.getViewModelScope(libraryViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveTrackCoroutine(libraryViewModel, this.$playlist.getId(), intValue3, null));
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor always builds the move-down kind.
     */
    public PlaylistTrackAction(PlaylistDetailDto playlistDetailDto, LibraryViewModel libraryViewModel) {
        this.$kind = 1;
        this.$playlist = playlistDetailDto;
        this.$viewModel = libraryViewModel;
    }
}
