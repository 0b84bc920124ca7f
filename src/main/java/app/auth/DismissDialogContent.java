package app.auth;

public final class DismissDialogContent implements K3.e_2 {
    public final boolean enabled;
    public final K3.a_2 onAction;

    public DismissDialogContent(K3.a_2 onAction, boolean enabled) {
        this.enabled = enabled;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        L.p_2 composer = (L.p_2) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
            // The third argument gets the negation of enabled, so enabled true passes false. The
            // content is offlineCacheSlot.
            I.M_2.d(onAction, null, !enabled, null, null, AuthComposableSingletons.offlineCacheSlot, composer, 196608, 26);
        } else {
            composer.P();
        }
        return w3.z_2.a;
    }
}
