package app.auth;

import I.l2_2;
import theme.ColorPalette;

/**
 * Draws the label as text in textColor. Variant picks which argument set is used.
 */
public final class TextActionContent implements K3.e_2 {
    public final int variant;
    public final String label;

    public TextActionContent(String label, int variant) {
        this.variant = variant;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0 and 1 draw the same thing. Every other value, negatives included, takes the
        // default branch with different trailing arguments.
        switch (variant) {
            case 0:
                L.p_2 composer = (L.p_2) obj;
                // When the low two bits of the second argument are 2 and composer.B() returns
                // true, nothing is drawn and composer.P() is called instead.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    l2_2.b(this.label, null, ColorPalette.textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 384, 3120, 120826);
                } else {
                    composer.P();
                }
                return w3.z_2.a;
            case 1:
                L.p_2 composer2 = (L.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.B()) {
                    l2_2.b(this.label, null, ColorPalette.textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer2, 384, 3120, 120826);
                } else {
                    composer2.P();
                }
                return w3.z_2.a;
            default:
                L.p_2 composer3 = (L.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.B()) {
                    l2_2.b(this.label, null, ColorPalette.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 384, 0, 131066);
                } else {
                    composer3.P();
                }
                return w3.z_2.a;
        }
    }
}
