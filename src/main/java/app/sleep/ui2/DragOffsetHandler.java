package app.sleep.ui2;

import L.e0_2;

public final class DragOffsetHandler implements K3.e_2 {
    public final int kind;
    public final float $threshold;
    public final e0_2 target$delegate;


    public DragOffsetHandler(float threshold, e0_2 target, int kind) {
        this.kind = kind;
        this.$threshold = threshold;
        this.target$delegate = target;
    }

    /**
     * Adds each drag delta to the stored offset. The pointer change is cast but not otherwise
     * used.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        p0.s_2 pointerChange = (p0.s_2) obj;
        float dragAmount = (Float) obj2;
        switch (kind) {
            case 0: {
                // Offset is kept between -2.2 * threshold and 0.
                e0_2 target = this.target$delegate;
                // With threshold 100 the offset stops at -220, so a drag can pass the threshold by
                // up to 120.
                target.k(n0.c_2.r(target.j() + dragAmount, -this.$threshold * 2.2f, 0.0f));
                return w3.z_2.a;
            }
            default: {
                // Offset is kept between 0 and 2.2 * threshold.
                e0_2 target = this.target$delegate;
                // Example: threshold 50 limits the offset to the range 0 to 110.
                target.k(n0.c_2.r(target.j() + dragAmount, 0.0f, this.$threshold * 2.2f));
                return w3.z_2.a;
            }
        }
    }
}
