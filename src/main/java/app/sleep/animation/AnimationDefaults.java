package app.sleep.animation;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.Fade;
import androidx.compose.animation.core.FiniteAnimationSpec;
import app.sleep.animation.c_2;

import o.E0_2;
import o.F0_2;
import o.L0_2;
import androidx.compose.animation.core.SpringSpec;

/**
 * Shared specs built once at class load. All three use 0.0f and 400.0f; slide and scale also get a
 * threshold built from (1, 1).
 */
public abstract class AnimationDefaults {
    public static final E0_2 defaultSpring;
    public static final SpringSpec fadeSpec;
    public static final SpringSpec scaleSpec;
    public static final SpringSpec slideSpec;

    static {
        c_2 convertTo = c_2.Y;
        c_2 convertFrom = c_2.Z;
        E0_2 unusedConverter = F0_2.a;
        defaultSpring = new E0_2(convertTo, convertFrom);
        fadeSpec = o.e_2.l(0.0f, 400.0f, null, 5);
        Object unusedThreshold = L0_2.a;
        long offsetThreshold = X5.e_2.a(1, 1);
        slideSpec = o.e_2.l(0.0f, 400.0f, Q0.h.box(offsetThreshold), 1);
        long sizeThreshold = n0.c_2.a(1, 1);
        scaleSpec = o.e_2.l(0.0f, 400.0f, Q0.j_2.box(sizeThreshold), 1);
    }

    // Bit 0 of flags replaces the given spec with the default one.
    public static EnterTransition keyframeAnimation(FiniteAnimationSpec spec, int flags) {
        if ((flags & 1) != 0) {
            spec = o.e_2.l(0.0f, 400.0f, null, 5);
        }
        return GKt.G(S_2Kt.S_2(new Fade(0.0f, spec), null, null, null, false, null, 62));
    }

    /**
     * Same fallback as keyframeAnimation, but the result is wrapped in H_2 instead of G.
     */
    public static ExitTransition keyframeSpec(FiniteAnimationSpec spec, int flags) {
        if ((flags & 1) != 0) {
            spec = o.e_2.l(0.0f, 400.0f, null, 5);
        }
        return H_2Kt.H_2(S_2Kt.S_2(new Fade(0.0f, spec), null, null, null, false, null, 62));
    }
}
