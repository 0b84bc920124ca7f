/*
 * Layout modifier node that, while an enter or exit transition runs, measures its child and
 * animates the box size, two offsets and a graphics layer of alpha, scale and transform origin
 * before placing the child. A lookahead pass only measures the child and records its size in
 * lastSize. The main pass then uses that size as the target for the size and offset animations.
 * When isEnabled returns false, the child is measured and placed as is, and intrinsic queries go
 * straight to the child.
 */
package app.sleep.animation;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.TransformOrigin;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.IntSizeKt;
import androidx.compose.ui.unit.LayoutDirection;

import animation.AlphaScaleLambda;
import animation.DeferredAnimation;
import animation.EnterExitState;
import animation.EnterExitTransition;
import animation.EnterTransition;
import animation.ExitTransition;
import animation.GraphicsLayerBlockForEnterExit;
import animation.LayerBlockLambda;
import animation.PlaceLambda;
import animation.PlaceWithLayerLambda;
import animation.Scale;
import animation.State;
import animation.TargetByStateLambda;
import animation.Transition;
import animation.TransitionData;
import animation.TransitionSpecLambda;

import layout.IntrinsicMeasureScope;
import layout.LayoutModifierNode;
import layout.Measurable;
import layout.MeasureResult;
import layout.MeasureScope;
import layout.ModifierNode;
import layout.Placeable;

public final class SlideTransitionNode extends ModifierNode implements LayoutModifierNode {
    /**
     * measure compares this transition's current and target states to decide whether
     * cachedAlignment is kept or cleared.
     */
    public Transition transition;
    /**
     * Each of these three may be null; measure checks each one before calling animate.
     */
    public DeferredAnimation sizeAnimation;
    public DeferredAnimation offsetAnimation;
    public DeferredAnimation slideAnimation;
    /**
     * measure takes the enter and exit used for alpha, scale and origin from graphicsLayerBlock,
     * not from these fields.
     */
    public EnterTransition enter;
    public ExitTransition exit;
    /**
     * Invoked on every non-lookahead measure; it must return a Boolean or the cast fails.
     */
    public kotlin.jvm.functions.Function0 isEnabled;
    /**
     * Dereferenced without a null check whenever isEnabled returns true on a non-lookahead pass.
     */
    public GraphicsLayerBlockForEnterExit graphicsLayerBlock;
    /**
     * Packed IntSize, written only by the lookahead pass and read as the animation target.
     */
    public long lastSize;
    /**
     * Computed once per running transition and cleared when the transition settles.
     */
    public Alignment cachedAlignment;
    /**
     * Both spec lambdas are built once per node, so every measure passes the same instances; ids 0
     * and 1 pick the size or slide variant.
     */
    public final TransitionSpecLambda sizeTransitionSpec;
    public final TransitionSpecLambda slideSpec;

    public SlideTransitionNode(Transition transition, DeferredAnimation sizeAnimation, DeferredAnimation offsetAnimation, DeferredAnimation slideAnimation,
                               EnterTransition enter, ExitTransition exit, kotlin.jvm.functions.Function0 isEnabled, GraphicsLayerBlockForEnterExit graphicsLayerBlock) {
        this.transition = transition;
        this.sizeAnimation = sizeAnimation;
        this.offsetAnimation = offsetAnimation;
        this.slideAnimation = slideAnimation;
        this.enter = enter;
        this.exit = exit;
        this.isEnabled = isEnabled;
        this.graphicsLayerBlock = graphicsLayerBlock;
        // InvalidSize marks that no size has been recorded yet; onAttach resets to it so the next pass falls
        // back to the fresh measurement.
        this.lastSize = EnterExitTransition.InvalidSize;
        ConstraintsKt.Constraints(0, Constraints.Infinity, 0, Constraints.Infinity);
        this.sizeTransitionSpec = new TransitionSpecLambda(this, 0);
        this.slideSpec = new TransitionSpecLambda(this, 1);
    }

    @Override
    public final void onAttach() {
        this.lastSize = EnterExitTransition.InvalidSize;
    }

    public final Alignment computeAlignment() {
        TransitionData exitData;
        if (this.transition.getSegment().isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible)) {
            exitData = this.exit.data;
        } else {
            exitData = this.exit.data;
        }
        return null;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int width) {
        // Intrinsics report the child's own values, not the animated size.
        return measurable.maxIntrinsicHeight(width);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height) {
        return measurable.maxIntrinsicWidth(height);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        // When current equals target, no transition is in progress, so the next transition
        // recomputes the alignment.
        if (this.transition.transitionState.getCurrentState() == this.transition.targetState.getValue()) {
            this.cachedAlignment = null;
        } else if (this.cachedAlignment == null) {
            Alignment computeAlignment = computeAlignment();
            // A null result falls back to Alignment.TopStart.
            this.cachedAlignment = computeAlignment == null ? Alignment.Companion.getTopStart() : computeAlignment;
        }
        // Lookahead measures once, records the size and places the child with no layer or
        // animation.
        if (measureScope.isLookingAhead()) {
            Placeable placeable = measurable.measure(constraints);
            long size = IntSizeKt.IntSize(placeable.width, placeable.height);
            this.lastSize = size;
            // Width sits in the high 32 bits and height in the low 32; example: 300×200 unpacks to
            // 300 and 200.
            return measureScope.layout((int) (size >> 32), (int) (size & 0xFFFFFFFFL), kotlin.collections.MapsKt.emptyMap(), new PlaceLambda(placeable, 5));
        } else if (!((Boolean) this.isEnabled.invoke()).booleanValue()) {
            Placeable placeable = measurable.measure(constraints);
            return measureScope.layout(placeable.width, placeable.height, kotlin.collections.MapsKt.emptyMap(), new PlaceLambda(placeable, 6));
        } else {
            GraphicsLayerBlockForEnterExit data = this.graphicsLayerBlock;
            DeferredAnimation alphaAnimation = data.alpha;
            EnterTransition enter = data.enter;
            ExitTransition exit = data.exit;
            // A null alpha or scale animation yields a null state, which is passed on to the layer
            // block as is.
            State alphaState = alphaAnimation == null ? null : alphaAnimation.animate(new AlphaScaleLambda(enter, exit, 0), new AlphaScaleLambda(enter, exit, 1));
            DeferredAnimation scaleAnimation = data.scale;
            State scaleState = scaleAnimation == null ? null : scaleAnimation.animate(new AlphaScaleLambda(enter, exit, 2), new AlphaScaleLambda(enter, exit, 3));
            Object currentState = data.transition.transitionState.getCurrentState();
            EnterExitState preEnter = EnterExitState.PreEnter;
            TransitionData enterData = enter.data;
            // Stays null when neither the enter nor the exit transition has a scale.
            TransformOrigin transformOrigin = null;
            // Entering prefers the enter transition's origin, otherwise the exit one's comes first.
            if (currentState == preEnter) {
                Scale enterScale = enterData.scale;
                if (enterScale != null) {
                    transformOrigin = compiled.Graphics.TransformOrigin(enterScale.transformOrigin);
                } else {
                    Scale exitScale = exit.data.scale;
                    if (exitScale != null) {
                        transformOrigin = compiled.Graphics.TransformOrigin(exitScale.transformOrigin);
                    }
                }
            } else {
                Scale exitScale = exit.data.scale;
                if (exitScale != null) {
                    transformOrigin = compiled.Graphics.TransformOrigin(exitScale.transformOrigin);
                } else {
                    Scale enterScale = enterData.scale;
                    if (enterScale != null) {
                        transformOrigin = compiled.Graphics.TransformOrigin(enterScale.transformOrigin);
                    }
                }
            }
            DeferredAnimation transformOriginAnimation = data.transformOrigin;
            // transformOrigin, possibly null, goes into the target lambda; without a
            // transformOrigin animation the state is null.
            State transformOriginState = transformOriginAnimation != null ? transformOriginAnimation.animate(EnterExitTransition.transformOriginSpec, new LayerBlockLambda(transformOrigin, enter, exit, 9)) : null;
            LayerBlockLambda layerBlock = new LayerBlockLambda(alphaState, scaleState, transformOriginState, 8);
            // The child is measured with the incoming constraints, so the animated size below
            // never changes what the child sees.
            Placeable placeable = measurable.measure(constraints);
            long measuredSize = IntSizeKt.IntSize(placeable.width, placeable.height);
            // Example: lookahead recorded 300×200 and the child now measures 280×180, so
            // targetSize is 300×200. With no recorded size, it is 280×180.
            long targetSize = !geometry.IntSizes.equal(this.lastSize, EnterExitTransition.InvalidSize) ? this.lastSize : measuredSize;
            DeferredAnimation sizeAnimation = this.sizeAnimation;
            // TargetByStateLambda ids 0, 1 and 2 serve the size, offset and slide animations
            // respectively, each working from the same targetSize.
            State sizeState = sizeAnimation == null ? null : sizeAnimation.animate(this.sizeTransitionSpec, new TargetByStateLambda(this,
                    targetSize, 0));
            // The animated size, or the measured size when there is no sizeAnimation, is clamped
            // to the constraints.
            long constrainedSize = compiled.Ui.constrain(constraints, sizeState != null ? ((IntSize) sizeState.getValue()).getPackedValue() : measuredSize);
            long offset = 0L;
            // An absent offsetAnimation or slideAnimation leaves its offset at 0.
            if (this.offsetAnimation != null) {
                offset = ((IntOffset) this.offsetAnimation.animate(EnterExitTransition.offsetDeltaSpec, new TargetByStateLambda(this,
                        targetSize, 1)).getValue()).getPackedValue();
            }
            long slideOffset = 0L;
            if (this.slideAnimation != null) {
                slideOffset = ((IntOffset) this.slideAnimation.animate(this.slideSpec, new TargetByStateLambda(this,
                        targetSize, 2)).getValue()).getPackedValue();
            }
            // cachedAlignment is null only on a settled pass; then the alignment part is 0 and
            // only slideOffset shapes the placement.
            Alignment alignment = this.cachedAlignment;
            long placement = compiled.Ui.plus(alignment != null ? compiled.Ui.align(alignment, targetSize, constrainedSize, LayoutDirection.Ltr) : 0L, slideOffset);
            // The reported box uses the constrained, animated size while the child keeps its
            // measured size, so during animation the box can be larger or smaller than the child.
            // offset is handed to the place lambda separately from placement.
            return measureScope.layout((int) (constrainedSize >> 32), (int) (constrainedSize & 0xFFFFFFFFL), kotlin.collections.MapsKt.emptyMap(), new PlaceWithLayerLambda(placeable, placement, offset, layerBlock, 0));
        }
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int width) {
        return measurable.minIntrinsicHeight(width);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height) {
        return measurable.minIntrinsicWidth(height);
    }
}
