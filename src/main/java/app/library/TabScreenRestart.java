/*
 * Captured-argument lambda that calls one of two composables again with the exact arguments it was
 * built with: the library screen or the offline cache section. The two constructors fill the same
 * fields with different types, and $id records which constructor ran, so invoke knows how to cast
 * the untyped fields back. Compose hands in the Composer as the first argument; the second is
 * ignored.
 */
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

public final class TabScreenRestart implements Function2 {
    public final int $id;
    public final float $bottomInset;
    /**
     * Holds a LibraryViewModel when $id is 0 and a VaultRepository when $id is 1.
     */
    public final Object $model;
    public final PlayerController $player;
    public final Modifier $modifier;
    /**
     * Holds a UserSummaryDto for id 1 and a Function1 for id 0; the cast in invoke relies on $id
     * matching the constructor that set it.
     */
    public final Object $userOrOnRequireVip;
    /**
     * Holds a SessionStore for id 1 and a Function1 for id 0.
     */
    public final Object $sessionOrOnResume;
    /**
     * The changed flags of the original call, replayed on each invoke.
     */
    public final int $$changed;
    public final Function1 $callback;

    /**
     * Sets $id to 1 for the offline cache section. invoke passes the arguments back in the order
     * received here.
     */
    public TabScreenRestart(VaultRepository vault, SessionStore sessionStore, PlayerController playbackController, UserSummaryDto userSummaryDto, Function1 callback, float bottomInset, Modifier modifier, int changed) {
        this.$id = 1;
        this.$model = vault;
        this.$sessionOrOnResume = sessionStore;
        this.$player = playbackController;
        this.$userOrOnRequireVip = userSummaryDto;
        this.$callback = callback;
        this.$bottomInset = bottomInset;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                Composer composer = (Composer) obj;
                // Setting the lowest bit before updateChangedFlags marks the call as forced; e.g.
                // stored flags 6 reach LibraryScreen as updateChangedFlags(7).
                SleepUiUtils.LibraryScreen((LibraryViewModel) this.$model, this.$player, this.$callback, (Function1) this.$sessionOrOnResume, (Function1) this.$userOrOnRequireVip, this.$bottomInset, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // Any $id other than 0 lands here, and the casts succeed only for instances made
                // by the VaultRepository constructor.
                app.offline.ui.CollectionScreen.OfflineCacheSection((VaultRepository) this.$model, (SessionStore) this.$sessionOrOnResume, this.$player, (UserSummaryDto) this.$userOrOnRequireVip, this.$callback, this.$bottomInset, this.$modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets $id to 0 for the library screen. The three callbacks reach LibraryScreen in the order
     * given here.
     */
    public TabScreenRestart(LibraryViewModel libraryViewModel, PlayerController playbackController, Function1 callback, Function1 callback2, Function1 callback3, float bottomInset, Modifier modifier, int changed) {
        // Id 0 routes invoke to LibraryScreen, and the second and third callbacks go into the
        // session and user fields, which id 1 fills with other types.
        this.$id = 0;
        this.$model = libraryViewModel;
        this.$player = playbackController;
        this.$callback = callback;
        this.$sessionOrOnResume = callback2;
        this.$userOrOnRequireVip = callback3;
        this.$bottomInset = bottomInset;
        this.$modifier = modifier;
        this.$$changed = changed;
    }
}
