/*
 * Draws an icon button whose content is the shared pasteIconSlot lambda, with onAction as the
 * button's first argument. Because the slot is a static instance, no content lambda is created per
 * composition.
 */
package app.auth;

import compiled.Material3;

public final class DismissDialogContent implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onAction;

    /**
     * The parameters arrive as function first, then flag, which is the reverse of the field order.
     */
    public DismissDialogContent(kotlin.jvm.functions.Function0 onAction, boolean enabled) {
        this.enabled = enabled;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        if ((((Number) changedObj).intValue() & 3) != 2 || !composer.getSkipping()) {
            // The third argument gets the negation of enabled, so enabled true passes false. The
            // content is pasteIconSlot.
            Material3.IconButton(onAction, null, !enabled, null, null, AuthComposableSingletons.pasteIconSlot, composer, 196608, 26);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
