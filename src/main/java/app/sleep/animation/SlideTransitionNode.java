package app.sleep.animation;

import I.l0_2;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.TransformOrigin;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.IntSizeKt;
import androidx.compose.ui.unit.LayoutDirection;

import app.sleep.animation.C_2;
import app.sleep.animation.D_2;
import app.sleep.animation.E;
import app.sleep.animation.G;
import app.sleep.animation.H_2;
import app.sleep.animation.M_2;
import app.sleep.animation.S_2;
import app.sleep.animation.c_2;
import app.sleep.animation.v_2;
import app.sleep.animation.x_2;
import app.sleep.animation.y_2;
import app.sleep.animation.z_2;

import o.q0_2;
import o.r0_2;
import o.x0;

/**
 * Layout node that sizes, offsets and fades its child while a transition runs. The last measured
 * size is kept between passes so that animations start from it.
 */
public final class SlideTransitionNode extends X.n_2 implements v0.w_2 {
    public x0 transition;
    public r0_2 offsetAnimation;
    public r0_2 scaleAnimation;
    public r0_2 alphaAnimation;
    public G enterExitState;
    public H_2 slideState;
    public kotlin.jvm.functions.Function0 isVisible;
    public y_2 transitionData;
    public long lastSize;
    public Alignment cachedAlignment;
    public final E offsetLambda;
    public final E alphaLambda;

    public SlideTransitionNode(x0 transition, r0_2 offsetAnimation, r0_2 scaleAnimation, r0_2 alphaAnimation,
                               G enterExitState, H_2 slideState, kotlin.jvm.functions.Function0 isVisible, y_2 transitionData) {
        this.transition = transition;
        this.offsetAnimation = offsetAnimation;
        this.scaleAnimation = scaleAnimation;
        this.alphaAnimation = alphaAnimation;
        this.enterExitState = enterExitState;
        this.slideState = slideState;
        this.isVisible = isVisible;
        this.transitionData = transitionData;
        // v_2.a marks that no size has been recorded yet; C0 resets to it so the next pass falls
        // back to the fresh measurement.
        this.lastSize = v_2.a;
        ConstraintsKt.Constraints(0, Constraints.Infinity, 0, Constraints.Infinity);
        this.offsetLambda = new E(this, 0);
        this.alphaLambda = new E(this, 1);
    }

    @Override
    public final void C0() {
        this.lastSize = v_2.a;
    }

    public final Alignment computeAlignment() {
        S_2 exitData;
        if (this.transition.f().a(x_2.PreEnter, x_2.Visible)) {
            exitData = this.slideState.a;
        } else {
            exitData = this.slideState.a;
        }
        return null;
    }

    @Override
    public final int a(v0.N_2 scope, t0.F measurable, int value) {
        return measurable.a0(value);
    }

    @Override
    public final int b(v0.N_2 scope, t0.F measurable, int value) {
        return measurable.b(value);
    }

    @Override
    public final t0.H_2 d(t0.I_2 measureScope, t0.F measurable, long constraints) {
        // When the transition's current and target states match, the alignment is dropped.
        // Otherwise it is computed once and reused until they match again.
        if (this.transition.a.k() == this.transition.d.getValue()) {
            this.cachedAlignment = null;
        } else if (this.cachedAlignment == null) {
            Alignment computeAlignment = computeAlignment();
            // A null result falls back to Alignment.TopStart.
            this.cachedAlignment = computeAlignment == null ? Alignment.Companion.getTopStart() : computeAlignment;
        }
        // In this mode the child is placed as is, and its size is recorded for later passes.
        if (measureScope.u()) {
            t0.O_2 placeable = measurable.a(constraints);
            // The size packs width in the high 32 bits and height in the low 32 bits. For example,
            // 300x200 unpacks as size >> 32 = 300 and size & 0xFFFFFFFF = 200.
            long size = IntSizeKt.IntSize(placeable.c, placeable.d);
            this.lastSize = size;
            return measureScope.n0((int) (size >> 32), (int) (size & 0xFFFFFFFFL), kotlin.collections.MapsKt.emptyMap(), new C.h(placeable, 5));
        } else if (!((Boolean) this.isVisible.invoke()).booleanValue()) {
            t0.O_2 placeable = measurable.a(constraints);
            return measureScope.n0(placeable.c, placeable.d, kotlin.collections.MapsKt.emptyMap(), new C.h(placeable, 6));
        } else {
            y_2 data = this.transitionData;
            r0_2 firstAnimation = data.a;
            G enter = data.d;
            H_2 exit = data.e;
            q0_2 firstState = firstAnimation == null ? null : firstAnimation.a(new z_2(enter, exit, 0), new z_2(enter, exit, 1));
            r0_2 secondAnimation = data.b;
            q0_2 secondState = secondAnimation == null ? null : secondAnimation.a(new z_2(enter, exit, 2), new z_2(enter, exit, 3));
            Object currentState = data.c.a.k();
            x_2 preEnter = x_2.PreEnter;
            S_2 enterData = enter.a;
            TransformOrigin transformOrigin = null;
            // Entering prefers the enter transition's origin, otherwise the exit one's comes first.
            if (currentState == preEnter) {
                M_2 enterScale = enterData.c;
                if (enterScale != null) {
                    transformOrigin = e0.V_2Kt.box(enterScale.b);
                } else {
                    M_2 exitScale = exit.a.c;
                    if (exitScale != null) {
                        transformOrigin = e0.V_2Kt.box(exitScale.b);
                    }
                }
            } else {
                M_2 exitScale = exit.a.c;
                if (exitScale != null) {
                    transformOrigin = e0.V_2Kt.box(exitScale.b);
                } else {
                    M_2 enterScale = enterData.c;
                    if (enterScale != null) {
                        transformOrigin = e0.V_2Kt.box(enterScale.b);
                    }
                }
            }
            r0_2 thirdAnimation = data.f;
            q0_2 thirdState = thirdAnimation != null ? thirdAnimation.a(c_2.A1, new l0_2(transformOrigin, enter, exit, 9)) : null;
            l0_2 layerBlock = new l0_2(firstState, secondState, thirdState, 8);
            t0.O_2 placeable = measurable.a(constraints);
            long measuredSize = IntSizeKt.IntSize(placeable.c, placeable.d);
            // Uses the remembered size if one exists, otherwise this pass's measurement.
            long targetSize = !Q0.j_2.a(this.lastSize, v_2.a) ? this.lastSize : measuredSize;
            r0_2 sizeAnimation = this.offsetAnimation;
            q0_2 sizeState = sizeAnimation == null ? null : sizeAnimation.a(this.offsetLambda, new D_2(this,
                    targetSize, 0));
            // The animated size, or the measured size when there is no offsetAnimation, is clamped
            // to the constraints.
            long constrainedSize = L2.b_2.u(constraints, sizeState != null ? ((IntSize) sizeState.getValue()).getPackedValue() : measuredSize);
            long offset = 0L;
            // An absent scaleAnimation or alphaAnimation leaves its offset at 0.
            if (this.scaleAnimation != null) {
                offset = ((IntOffset) this.scaleAnimation.a(c_2.B1, new D_2(this,
                        targetSize, 1)).getValue()).getPackedValue();
            }
            long slideOffset = 0L;
            if (this.alphaAnimation != null) {
                slideOffset = ((IntOffset) this.alphaAnimation.a(this.alphaLambda, new D_2(this,
                        targetSize, 2)).getValue()).getPackedValue();
            }
            Alignment alignment = this.cachedAlignment;
            // The position is the alignment offset plus slideOffset; with no cached alignment,
            // only slideOffset applies.
            long placement = Q0.h.c(alignment != null ? X.C_2Kt.a(alignment, targetSize, constrainedSize, LayoutDirection.Ltr) : 0L, slideOffset);
            // Reports the constrained size, not the child's size; the layer block carries all
            // three animated states.
            return measureScope.n0((int) (constrainedSize >> 32), (int) (constrainedSize & 0xFFFFFFFFL), kotlin.collections.MapsKt.emptyMap(), new C_2(placeable, placement, offset, layerBlock, 0));
        }
    }

    @Override
    public final int g(v0.N_2 scope, t0.F measurable, int value) {
        return measurable.d0(value);
    }

    @Override
    public final int h(v0.N_2 scope, t0.F measurable, int value) {
        return measurable.W(value);
    }
}
