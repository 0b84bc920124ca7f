package app.collection.ui;

import com.dalvifen.sleep.player.PlayerController;

/**
 * Deferred call that rebuilds CollectionDetailScreen from the captured fields; the composer comes
 * from the first argument.
 */
public final class PlayerStateAction implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int $collectionId;
    public final CollectionViewModel $viewModel;
    public final PlayerController $playerController;
    public final boolean $isVip;
    public final kotlin.jvm.functions.Function0 $onBack;
    public final kotlin.jvm.functions.Function1 $onRequireVip;
    public final String $artworkBaseUrl;
    public final okhttp3.OkHttpClient $artworkLoader;
    public final float $bottomReserve;
    public final androidx.compose.ui.Modifier $modifier;
    public final int $changed;

    public PlayerStateAction(int collectionId, CollectionViewModel collectionViewModel, PlayerController playerController, boolean isVip, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function1 onRequireVip, String artworkBaseUrl, okhttp3.OkHttpClient artworkLoader, float bottomReserve, androidx.compose.ui.Modifier modifier, int changed) {
        this.$collectionId = collectionId;
        this.$viewModel = collectionViewModel;
        this.$playerController = playerController;
        this.$isVip = isVip;
        this.$onBack = onBack;
        this.$onRequireVip = onRequireVip;
        this.$artworkBaseUrl = artworkBaseUrl;
        this.$artworkLoader = artworkLoader;
        this.$bottomReserve = bottomReserve;
        this.$modifier = modifier;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Bit 0 of the changed flags is always set before the value goes through updateChangedFlags.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // Argument order must match the callee: collectionId comes first, and composer and flags come
        // last.
        CollectionDetailComponents.CollectionDetailScreen(this.$collectionId, this.$viewModel, this.$playerController, this.$isVip, this.$onBack, this.$onRequireVip, this.$artworkBaseUrl, this.$artworkLoader, this.$bottomReserve, this.$modifier, composer, flags, 0);
        return kotlin.Unit.INSTANCE;
    }
}
