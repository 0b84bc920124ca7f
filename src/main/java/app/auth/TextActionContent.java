/*
 * Draws one label with Material3.Text in textColor, choosing between two call shapes by variant.
 * Variants 0 and 1 make identical calls. Any other variant, negatives included, takes the default
 * call, which passes different values in two middle slots and different trailing flags. Each
 * branch casts the composer and runs the skip check on its own.
 */
package app.auth;

import compiled.Material3;
import theme.ColorPalette;

public final class TextActionContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final String label;

    public TextActionContent(String label, int variant) {
        this.variant = variant;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // variant is final, so one instance always takes the same branch.
        switch (variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                // When the low two bits of the second argument are 2 and composer.getSkipping() returns
                // true, nothing is drawn and composer.skipToGroupEnd() is called instead.
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Material3.Text(this.label, null, ColorPalette.textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 384, 3120, 120826);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // Same arguments as variant 0, so the two variants render alike.
                    Material3.Text(this.label, null, ColorPalette.textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer2, 384, 3120, 120826);
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // Where variants 0 and 1 pass 2 and 1 in the int slots after the third 0L,
                    // this call passes 0 and 0. Its last two ints also differ.
                    Material3.Text(this.label, null, ColorPalette.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 384, 0, 131066);
                } else {
                    composer3.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
