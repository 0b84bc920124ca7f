/*
 * Function0 wrapper that holds a Function1 callback and a MutableState, both fixed at
 * construction. Each invoke reads the state when it runs, so the callback gets whatever was last
 * written to the state, not its value at construction. It then returns Unit.
 */
package app.collection.ui;

import androidx.compose.runtime.State;

/**
 * Both ids pass the state's current value to the callback. A non-String value in the state makes
 * the cast throw.
 */
public final class CollectionSelectAction implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Any value other than 0 takes the default branch of invoke.
     */
    public final int $r8$classId;
    public final kotlin.jvm.functions.Function1 $onSelect;
    public final androidx.compose.runtime.MutableState $valueState;

    public CollectionSelectAction(kotlin.jvm.functions.Function1 onSelect, androidx.compose.runtime.MutableState state, int classId) {
        this.$r8$classId = classId;
        this.$onSelect = onSelect;
        this.$valueState = state;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        kotlin.jvm.functions.Function1 callback = this.$onSelect;
        State state = this.$valueState;
        switch (this.$r8$classId) {
            case 0:
                callback.invoke((String) state.getValue());
                return unit;
            default:
                callback.invoke((String) state.getValue());
                return unit;
        }
    }
}
