package app.sleep.ui2;

/**
 * Holds the captured arguments for replaying PlayerDialogContent. Kind is stored, but both
 * branches make the identical call, so changing it has no effect.
 */
public final class PlayerSheetLambda implements K3.e_2 {
    public final X.o_2 $modifier;
    public final K3.a_2 $onAction;
    public final K3.a_2 $onDismiss;
    public final com.dalvifen.sleep.player.PlaybackController $controller;
    public final com.dalvifen.sleep.player.PlayerUiState $player;

    public final int $$changed;

    public final int kind;

    public PlayerSheetLambda(com.dalvifen.sleep.player.PlayerUiState playerUiState, com.dalvifen.sleep.player.PlaybackController controller, K3.a_2 onDismiss, K3.a_2 onAction, X.o_2 modifier, int changedFlags, int kind) {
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
        switch (this.kind) {
            case 0: {
                L.p_2 composer = (L.p_2) obj;
                ((Integer) changedObj).intValue();
                // Only the stored flags reach the call, with bit 0 set and passed through Y. The
                // incoming value is unboxed and dropped.
                int changed2 = L.d_2.Y(this.$$changed | 1);
                K3.a_2 onAction = this.$onAction;
                app.player.PlayerUtils.PlayerDialogContent(this.$player, this.$controller, this.$onDismiss, onAction, this.$modifier, composer, changed2);
                return w3.z_2.a;
            }
            default: {
                L.p_2 composer = (L.p_2) obj;
                ((Integer) changedObj).intValue();
                int changed2 = L.d_2.Y(this.$$changed | 1);
                K3.a_2 onAction = this.$onAction;
                app.player.PlayerUtils.PlayerDialogContent(this.$player, this.$controller, this.$onDismiss, onAction, this.$modifier, composer, changed2);
                return w3.z_2.a;
            }
        }
    }
}
