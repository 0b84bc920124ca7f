/*
 * Holds ready-made spring specs and a transform-origin converter in static fields, plus factories
 * for fade-only enter and exit transitions. fadeIn and fadeOut wrap a Fade with alpha 0 in a
 * TransitionData whose other slots are null, false or empty, so the resulting transition only
 * fades.
 */
package app.sleep.animation;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.Fade;
import androidx.compose.animation.TransitionData;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Spring;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.ui.unit.IntOffsetKt;
import androidx.compose.ui.unit.IntSizeKt;
import animation.EnterExitTransition;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.SpringSpec;

/**
 * Shared specs built once at class load. All three are springs of medium-low stiffness; slide and
 * size also get a visibility threshold of (1, 1).
 */
public abstract class AnimationDefaults {
    /**
     * Built once during class initialization from the two conversion functions that
     * EnterExitTransition exposes.
     */
    public static final TwoWayConverter transformOriginConverter;
    public static final SpringSpec fadeSpec;
    public static final SpringSpec sizeSpec;
    public static final SpringSpec slideSpec;

    static {
        Function1 convertTo = EnterExitTransition.transformOriginToVector;
        Function1 convertFrom = EnterExitTransition.transformOriginFromVector;
        transformOriginConverter = VectorConvertersKt.TwoWayConverter(convertTo, convertFrom);
        // Unlike the slide and size specs, this spec gets no threshold.
        fadeSpec = AnimationSpecKt.spring(Spring.DampingRatioNoBouncy, Spring.StiffnessMediumLow, null);
        long offsetThreshold = IntOffsetKt.IntOffset(1, 1);
        slideSpec = AnimationSpecKt.spring(Spring.DampingRatioNoBouncy, Spring.StiffnessMediumLow, compiled.Ui.IntOffset(offsetThreshold));
        long sizeThreshold = IntSizeKt.IntSize(1, 1);
        sizeSpec = AnimationSpecKt.spring(Spring.DampingRatioNoBouncy, Spring.StiffnessMediumLow, compiled.Ui.IntSize(sizeThreshold));
    }

    // Bit 0 of flags replaces the given spec with the default one.
    public static EnterTransition fadeIn(FiniteAnimationSpec spec, int flags) {
        // Example: flags 1 or 3 discard spec, while flags 0 or 2 keep it as passed, including
        // null.
        if ((flags & 1) != 0) {
            // Builds a new spring with fadeSpec's settings on each call rather than returning
            // fadeSpec itself.
            spec = AnimationSpecKt.spring(Spring.DampingRatioNoBouncy, Spring.StiffnessMediumLow, null);
        }
        // Only the Fade slot is filled; the slots are positional, so the argument order must be
        // kept.
        return EnterExitTransition.EnterTransitionImpl(new TransitionData(new Fade(0.0f, spec), null, null, null, null, false, MapsKt.emptyMap()));
    }

    /**
     * Same fallback as fadeIn, but the result is an exit transition (ExitTransitionImpl) instead of an enter
     * transition (EnterTransitionImpl).
     */
    public static ExitTransition fadeOut(FiniteAnimationSpec spec, int flags) {
        // Checks bit 0 in the same way fadeIn does.
        if ((flags & 1) != 0) {
            spec = AnimationSpecKt.spring(Spring.DampingRatioNoBouncy, Spring.StiffnessMediumLow, null);
        }
        return EnterExitTransition.ExitTransitionImpl(new TransitionData(new Fade(0.0f, spec), null, null, null, null, false, MapsKt.emptyMap()));
    }
}
