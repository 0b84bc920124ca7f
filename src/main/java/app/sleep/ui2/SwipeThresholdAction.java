/*
 * On invoke, fires the captured action if the offset has reached threshold in the chosen
 * direction, then puts the offset back to 0.
 */
package app.sleep.ui2;

import androidx.compose.runtime.MutableFloatState;

public final class SwipeThresholdAction implements kotlin.jvm.functions.Function0 {
    /**
     * 0 checks the negative direction; any other value checks the positive one.
     */
    public final int kind;
    public final float $threshold;
    public final kotlin.jvm.functions.Function0 $action;
    public final MutableFloatState target$delegate;

    public SwipeThresholdAction(float threshold, kotlin.jvm.functions.Function0 action, MutableFloatState target, int kind) {
        this.kind = kind;
        this.$threshold = threshold;
        this.$action = action;
        this.target$delegate = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Swipe in the negative direction: fire once the offset passes -threshold.
                MutableFloatState target = this.target$delegate;
                if (target.getFloatValue() <= -this.$threshold) {
                    this.$action.invoke();
                }
                // The reset happens whether or not the action fired, and after the action has run.
                target.setFloatValue(0.0f);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                MutableFloatState target = this.target$delegate;
                // Example with threshold 100: an offset of 120 fires the action and 80 does not;
                // both end at 0.
                if (target.getFloatValue() >= this.$threshold) {
                    this.$action.invoke();
                }
                target.setFloatValue(0.0f);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
