package app.sleep.ui2;

import L.e0_2;

/**
 * Release handler for a swipe. Kind 0 checks the negative direction and any other kind the
 * positive one.
 */
public final class SwipeThresholdAction implements K3.a_2 {
    public final int kind;
    public final float $threshold;
    public final K3.a_2 $action;
    public final e0_2 target$delegate;

    public SwipeThresholdAction(float threshold, K3.a_2 action, e0_2 target, int kind) {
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
                e0_2 target = this.target$delegate;
                if (target.j() <= -this.$threshold) {
                    this.$action.invoke();
                }
                // The offset returns to 0 whether or not the action fired, so the next swipe
                // starts from rest.
                target.k(0.0f);
                return w3.z_2.a;
            }
            default: {
                e0_2 target = this.target$delegate;
                // Reaching exactly the threshold counts: with threshold 80, an offset of 80 fires.
                if (target.j() >= this.$threshold) {
                    this.$action.invoke();
                }
                target.k(0.0f);
                return w3.z_2.a;
            }
        }
    }
}
