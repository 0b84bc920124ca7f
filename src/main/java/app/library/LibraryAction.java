/*
 * Builds no-argument click handlers over a LibraryViewModel and a MutableState, with $id choosing
 * the behaviour at call time. A call either starts a history-clear coroutine in the view model
 * scope and then sets the state to false, or reads the selected segment from the state and calls
 * the matching load on the view model.
 */
package app.library;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import com.dalvifen.sleep.data.remote.PlaylistDetailDto;
import kotlin.Unit;

/**
 * Click handler. Id 0 clears the play history and a flag, and any other id reloads whatever the
 * current segment shows.
 */
public final class LibraryAction implements Function0 {
    public final int $id;
    public final LibraryViewModel $viewModel;
    /**
     * For id 0 this state holds a boolean, and for other ids it holds a LibraryUiState. The caller
     * must pass the matching kind.
     */
    public final MutableState $state;

    /**
     * The id comes last. For a nonzero id, a state that does not hold a LibraryUiState makes the
     * cast in invoke throw ClassCastException.
     */
    public LibraryAction(LibraryViewModel libraryViewModel, MutableState state, int i) {
        this.$id = i;
        this.$viewModel = libraryViewModel;
        this.$state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                LibraryViewModel libraryViewModel = this.$viewModel;
                // launch returns at once, so the flag below is cleared before the history clear
                // finishes.
                BuildersKt.launch(ViewModelKt.getViewModelScope(libraryViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearHistoryCoroutine(libraryViewModel, null));
                this.$state.setValue(false);
                return Unit.INSTANCE;
            default:
                State state = this.$state;
                // Segment ordinals map as 0 for playlists, 1 for playlist detail or history, and 2
                // for favourites.
                int ordinal = ((LibraryUiState) state.getValue()).getSelectedSegment().ordinal();
                LibraryViewModel libraryViewModel2 = this.$viewModel;
                if (ordinal == 0) {
                    libraryViewModel2.loadPlaylists();
                } else if (ordinal == 1) {
                    // On segment 1 with an open playlist whose id is 7, this reloads detail 7.
                    // With no playlist open, it reloads the history.
                    PlaylistDetailDto playlistDetailDto = ((LibraryUiState) state.getValue()).getActivePlaylistDetail();
                    if (playlistDetailDto != null) {
                        libraryViewModel2.loadPlaylistDetail(playlistDetailDto.getId());
                    } else {
                        libraryViewModel2.reloadHistory();
                    }
                } else {
                    // Any ordinal above 2 throws.
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    libraryViewModel2.loadFavorites();
                }
                return Unit.INSTANCE;
        }
    }
}
