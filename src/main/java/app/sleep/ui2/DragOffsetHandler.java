package app.sleep.ui2;

import androidx.compose.runtime.MutableFloatState;

public final class DragOffsetHandler implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final float $threshold;
    public final MutableFloatState target$delegate;


    public DragOffsetHandler(float threshold, MutableFloatState target, int kind) {
        this.kind = kind;
        this.$threshold = threshold;
        this.target$delegate = target;
    }

    /**
     * Adds each drag delta to the stored offset. The pointer change is not used.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        float dragAmount = (Float) obj2;
        switch (this.kind) {
            case 0: {
                // Offset is kept between -2.2 * threshold and 0.
                MutableFloatState target = this.target$delegate;
                // With threshold 100 the offset stops at -220, so a drag can pass the threshold by
                // up to 120.
                target.setFloatValue(kotlin.ranges.RangesKt.coerceIn(target.getFloatValue() + dragAmount, -this.$threshold * 2.2f, 0.0f));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Offset is kept between 0 and 2.2 * threshold.
                MutableFloatState target = this.target$delegate;
                // Example: threshold 50 limits the offset to the range 0 to 110.
                target.setFloatValue(kotlin.ranges.RangesKt.coerceIn(target.getFloatValue() + dragAmount, 0.0f, this.$threshold * 2.2f));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
