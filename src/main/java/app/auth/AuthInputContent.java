/*
 * Draws one small piece of auth form content, chosen by a fixed index, through Material3.Text or
 * Material3.Icon. invoke switches on index, casts the composer inside each case and repeats the
 * same skip check there. When skipping is possible it calls skipToGroupEnd and draws nothing.
 * Cases 0 and 3 draw fixed labels in textColor. Cases 1 and 4 and the default case draw 20-sized
 * icons with no content description. Case 2 draws a ContentPaste icon that has a description. The
 * shared instances are reached mostly through the slots in AuthComposableSingletons.
 */
package app.auth;

import compiled.Material3;
import theme.ColorPalette;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.KeyKt;
import androidx.compose.material.icons.rounded.ContentPasteKt;
import androidx.compose.material.icons.rounded.PersonKt;
import androidx.compose.material.icons.rounded.LockKt;
import compiled.Modifiers;

public final class AuthInputContent implements kotlin.jvm.functions.Function2 {
    /**
     * Final, so each instance always takes the same branch. New content needs its own case placed
     * before default.
     */
    public final int index;

    /**
     * Shared instances for indices 0 to 5. The field names do not pick the branch, index does, so
     * any index outside 0 to 4 draws like lockIcon.
     */
    public static final AuthInputContent cardActivationText = new AuthInputContent(0);
    public static final AuthInputContent keyIcon = new AuthInputContent(1);
    public static final AuthInputContent pasteIcon = new AuthInputContent(2);
    public static final AuthInputContent inputResultText = new AuthInputContent(3);
    public static final AuthInputContent personIcon = new AuthInputContent(4);
    public static final AuthInputContent lockIcon = new AuthInputContent(5);

    public AuthInputContent(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (index) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Cases 0 and 3 make identical calls apart from the string, so both labels
                    // share textColor and the same trailing flags.
                    Material3.Text("\u8f93\u5165\u4f1a\u5458\u5361\u5bc6\u6fc0\u6d3b\u7801", null, ColorPalette.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // Only the key icon is tinted mutedColor. The person and lock icons use
                    // iconColor at the same size of 20.
                    Material3.Icon(KeyKt.getKey(Icons.Rounded.INSTANCE), null, Modifiers.size(androidx.compose.ui.Modifier.Companion, 20), ColorPalette.mutedColor, composer2, 3504, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // Unlike the other icons, this one passes a content description and a null
                    // modifier, so no explicit size is set.
                    Material3.Icon(ContentPasteKt.getContentPaste(Icons.Rounded.INSTANCE), "\u7c98\u8d34\u5361\u5bc6", null, ColorPalette.iconColor, composer3, 3120, 4);
                } else {
                    composer3.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    Material3.Text("\u8f93\u5165\u7ed3\u679c", null, ColorPalette.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 390, 0, 131066);
                } else {
                    composer4.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    // Same call shape as case 1 and default, differing only in the vector and the
                    // tint.
                    Material3.Icon(PersonKt.getPerson(Icons.Rounded.INSTANCE), null, Modifiers.size(androidx.compose.ui.Modifier.Companion, 20), ColorPalette.iconColor, composer5, 3504, 0);
                } else {
                    composer5.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    // Reached for index 5 and for any other value not matched above, negatives
                    // included.
                    Material3.Icon(LockKt.getLock(Icons.Rounded.INSTANCE), null, Modifiers.size(androidx.compose.ui.Modifier.Companion, 20), ColorPalette.iconColor, composer6, 3504, 0);
                } else {
                    composer6.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
