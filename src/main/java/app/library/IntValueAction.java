package app.library;

import app.ui.compose.Callback;
import app.ui.compose.ContentSlot;
import kotlin.Unit;

/**
 * Every kind passes the same boxed position, so $kind changes nothing at the call.
 */
public final class IntValueAction implements ContentSlot {
    public final int $kind;
    public final Callback $onClick;
    public final int $position;

    /**
     * Argument order is callback, then position, then kind.
     */
    public IntValueAction(Callback callback, int i, int i2) {
        this.$kind = i2;
        this.$onClick = callback;
        this.$position = i;
    }

    @Override // app.ui.compose.ContentSlot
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
