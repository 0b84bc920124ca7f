package app.sleep.animation;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import app.sleep.animation.c_2;

import o.E0_2;
import o.F0_2;

public abstract class ColorAnimationHelper {
    public static final State animateColor(long targetColor, AnimationSpec animationSpec, String label,
                                        Composer composer, int changed, int mask) {
        // Bit 2 of mask (value 4) means no label was passed, so the default label is used.
        if ((mask & 4) != 0) {
            label = "ColorAnimation";
        }

        // The converter is remembered and only rebuilt when the color space changes.
        boolean invalid = composer.changed(e0.u_2.f(targetColor));
        Object value = composer.rememberedValue();
        if (invalid || value == L.l_2.a) {
            androidx.compose.ui.graphics.colorspace.ColorSpace converter = e0.u_2.f(targetColor);
            c_2 easing = c_2.X;
            B.G lerp = new B.G(19, converter);
            E0_2 colorConverter = F0_2.a;
            E0_2 animationSpec2 = new E0_2(easing, lerp);
            composer.updateRememberedValue(animationSpec2);
            value = animationSpec2;
        }

        E0_2 animationSpec2 = (E0_2) value;
        // Bits 0x180 are always set; changed is shifted up by 6 and masked with 0xe000, which
        // keeps its bits 7 to 9.
        return o.h.b(e0.u_2.box(targetColor), animationSpec2, animationSpec, null, label, null, composer, 0x180 | (changed << 6 & 0xe000), 8);
    }
}
