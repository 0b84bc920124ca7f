package app.auth;

public final class AlertDialogContent implements K3.e_2 {
    public final K3.a_2 onDismiss;
    public final boolean enabled;
    public final boolean showHint;

    public AlertDialogContent(K3.a_2 onDismiss, boolean enabled, boolean showHint) {
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.showHint = showHint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        L.p_2 composer = (L.p_2) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
            // showHint becomes passwordVisible of the mode 0 toggle, so true shows the
            // VisibilityOff shape. enabled is passed through unchanged.
            T.b_2 content = T.g_2.b(1207896390, new PasswordToggleContent(0, showHint), composer);
            I.M_2.d(onDismiss, null, enabled, null, null, content, composer, 196608, 26);
        } else {
            composer.P();
        }
        return w3.z_2.a;
    }
}
