/*
 * Repeats an app.home.PlayerOverlayKt.PlayerOverlay call with captured arguments when invoked with
 * a Composer. The player state, controller, dismiss and action callbacks and modifier are fixed at
 * construction. The Composer passed in is the only new input.
 */
package app.sleep.ui2;

public final class PlayerSheetLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier $modifier;
    public final kotlin.jvm.functions.Function0 $onAction;
    public final kotlin.jvm.functions.Function0 $onDismiss;
    public final com.dalvifen.sleep.player.PlayerController $controller;
    public final com.dalvifen.sleep.player.PlayerUiState $player;

    /**
     * Flag word from the constructor; both branches set bit 0 on it before use.
     */
    public final int $$changed;

    /**
     * Selects a switch branch in invoke. Both branches make the same PlayerOverlay call with the
     * same arguments, so the value does not change what happens.
     */
    public final int kind;

    public PlayerSheetLambda(com.dalvifen.sleep.player.PlayerUiState playerUiState, com.dalvifen.sleep.player.PlayerController controller, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onAction, androidx.compose.ui.Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.$player = playerUiState;
        this.$controller = controller;
        this.$onDismiss = onDismiss;
        this.$onAction = onAction;
        this.$modifier = modifier;
        this.$$changed = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changedObj) {
        // Neither branch reads changedObj.
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                        // Only the stored flags reach the call, with bit 0 set and passed through
                // updateChangedFlags. The incoming value is unused.
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                app.home.PlayerOverlayKt.PlayerOverlay(this.$player, this.$controller, this.$onDismiss, this.$onAction, this.$modifier, composer, changed2);
                return kotlin.Unit.INSTANCE;
            }
            // Any kind other than 0 lands here, and the body matches case 0 line for line.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                        int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                app.home.PlayerOverlayKt.PlayerOverlay(this.$player, this.$controller, this.$onDismiss, this.$onAction, this.$modifier, composer, changed2);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
