/*
 * Sets the captured float state back to 0 when invoked.
 */
package app.sleep.ui2;

import androidx.compose.runtime.MutableFloatState;

public final class ResetOffsetAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MutableFloatState target$delegate;

    public ResetOffsetAction(MutableFloatState target, int kind) {
        this.kind = kind;
        this.target$delegate = target;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so kind does not change the result; an offset of 150
        // or -150 becomes 0 either way.
        switch (this.kind) {
            case 0:
                this.target$delegate.setFloatValue(0.0f);
                return kotlin.Unit.INSTANCE;
            default:
                this.target$delegate.setFloatValue(0.0f);
                return kotlin.Unit.INSTANCE;
        }
    }
}
