/*
 * Draws an icon button that holds a password visibility toggle. On each call that is not skipped,
 * invoke wraps a new mode 0 PasswordToggleContent, built from showHint, as a composable lambda
 * under a fixed key. It then hands that lambda to Material3.IconButton, with onDismiss as the
 * first argument and enabled as the third. When the composer may skip, invoke calls skipToGroupEnd
 * instead.
 */
package app.auth;

import compiled.Material3;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class AlertDialogContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final boolean enabled;
    public final boolean showHint;

    public AlertDialogContent(kotlin.jvm.functions.Function0 onDismiss, boolean enabled, boolean showHint) {
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.showHint = showHint;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        if ((((Number) changedObj).intValue() & 3) != 2 || !composer.getSkipping()) {
            // showHint becomes active of the mode 0 toggle, so true shows the
            // VisibilityOff shape. enabled is passed through unchanged.
            androidx.compose.runtime.internal.ComposableLambda content = ComposableLambdaKt.composableLambda(composer, 1207896390, true, new PasswordToggleContent(0, showHint));
            Material3.IconButton(onDismiss, null, enabled, null, null, content, composer, 196608, 26);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
