package app.library;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.sleep.compose.SleepUiUtils;
import app.ui.util.SharedUtils;
import com.dalvifen.sleep.data.remote.UserSummaryDto;
import com.dalvifen.sleep.data.vault.VaultRepository;
import com.dalvifen.sleep.player.PlayerController;
import com.dalvifen.sleep.data.local.SessionStore;
import kotlin.Unit;

/**
 * Restart body for two different screens. The constructor used fixes $id, and the shared Object
 * fields are cast back according to it.
 */
public final class PlaylistScreenContent implements Function2 {
    public final int $id;
    public final float $size;
    public final Object $this_PlaylistScreen$delegate;
    public final PlayerController $player;
    public final Modifier $this_Button;
    public final Object $this_Button$delegate;
    public final Object $this_PlaylistScreen$delegate$1;
    public final int $$changed;
    public final Function1 $viewModel;

    /**
     * Sets $id to 1 for the user summary card. invoke passes the arguments back in the order
     * received here.
     */
    public PlaylistScreenContent(VaultRepository vaultDao2, SessionStore sessionStore, PlayerController playbackController, UserSummaryDto userSummaryDto, Function1 callback, float f, Modifier modifier, int i) {
        this.$id = 1;
        this.$this_PlaylistScreen$delegate = vaultDao2;
        this.$this_PlaylistScreen$delegate$1 = sessionStore;
        this.$player = playbackController;
        this.$this_Button$delegate = userSummaryDto;
        this.$viewModel = callback;
        this.$size = f;
        this.$this_Button = modifier;
        this.$$changed = i;
    }

    @Override // app.ui.compose.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is ORed into the stored flags on every restart, while $$changed itself is
                // never modified.
                SleepUiUtils.LibraryScreen((PlaylistViewModel) this.$this_PlaylistScreen$delegate, this.$player, this.$viewModel, (Function1) this.$this_PlaylistScreen$delegate$1, (Function1) this.$this_Button$delegate, this.$size, this.$this_Button, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                app.offline.ui.CollectionScreen.OfflineCacheSection((VaultRepository) this.$this_PlaylistScreen$delegate, (SessionStore) this.$this_PlaylistScreen$delegate$1, this.$player, (UserSummaryDto) this.$this_Button$delegate, this.$viewModel, this.$size, this.$this_Button, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets $id to 0 for the playlist screen. The three callbacks reach PlaylistScreen in the order
     * given here.
     */
    public PlaylistScreenContent(PlaylistViewModel playlistViewModel, PlayerController playbackController, Function1 callback, Function1 callback2, Function1 callback3, float f, Modifier modifier, int i) {
        this.$id = 0;
        this.$this_PlaylistScreen$delegate = playlistViewModel;
        this.$player = playbackController;
        this.$viewModel = callback;
        this.$this_PlaylistScreen$delegate$1 = callback2;
        this.$this_Button$delegate = callback3;
        this.$size = f;
        this.$this_Button = modifier;
        this.$$changed = i;
    }
}
