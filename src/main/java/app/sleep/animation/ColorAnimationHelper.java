/*
 * Animates a packed color toward targetColor inside composition. A color-space converter is kept
 * in the composer's remembered slot and reused, and the work is passed to animateValueAsState,
 * which returns the animated State.
 */
package app.sleep.animation;

import androidx.compose.animation.ColorVectorConverterKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;
import compiled.Animation;
import compiled.Graphics;

public abstract class ColorAnimationHelper {
    public static final State animateColor(long targetColor, AnimationSpec animationSpec, String label,
                                        Composer composer, int changed, int mask) {
        // Bit value 4 of mask means the caller gave no label; example: mask 4 or 5 yields the
        // label ColorAnimation.
        if ((mask & 4) != 0) {
            label = "ColorAnimation";
        }

        // The converter is remembered and only rebuilt when the color space changes.
        boolean invalid = composer.changed(Graphics.colorSpace(targetColor));
        Object value = composer.rememberedValue();
        // The slot is also filled on the first composition, while it still holds the empty marker.
        if (invalid || value == Composer.Companion.getEmpty()) {
            androidx.compose.ui.graphics.colorspace.ColorSpace colorSpace = Graphics.colorSpace(targetColor);
            TwoWayConverter typeConverter = (TwoWayConverter) ColorVectorConverterKt.getVectorConverter(Color.Companion).invoke(colorSpace);
            composer.updateRememberedValue(typeConverter);
            value = typeConverter;
        }

        TwoWayConverter typeConverter = (TwoWayConverter) value;
        // The argument order and the flag arithmetic must stay in step with animateValueAsState's
        // parameter list.
        return Animation.animateValueAsState(Graphics.Color(targetColor), typeConverter, animationSpec, null, label, null, composer, 0x180 | (changed << 6 & 0xe000), 8);
    }
}
