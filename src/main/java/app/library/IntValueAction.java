/*
 * Zero-argument callback that forwards a stored int position, boxed as an Integer, to a
 * one-argument callback; all three kind values take the same path and return Unit.
 */
package app.library;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class IntValueAction implements Function0 {
    public final int $kind;
    public final Function1 $onClick;
    public final int $position;

    /**
     * The position comes second and the kind third, the reverse of the field order; e.g. new
     * IntValueAction(f, 4, 0) calls f with 4.
     */
    public IntValueAction(Function1 callback, int i, int i2) {
        this.$kind = i2;
        this.$onClick = callback;
        this.$position = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                this.$onClick.invoke(Integer.valueOf(this.$position));
                return Unit.INSTANCE;
            case 1:
                this.$onClick.invoke(Integer.valueOf(this.$position));
                return Unit.INSTANCE;
            default:
                this.$onClick.invoke(Integer.valueOf(this.$position));
                return Unit.INSTANCE;
        }
    }
}
