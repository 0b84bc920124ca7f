package app.collection.ui;

import androidx.compose.runtime.State;

import java.util.List;

/**
 * Both ids pass the state's current value to the callback; case 0 also reads feedbackOptions. A
 * non-String value in the state makes the cast throw.
 */
public final class CollectionSelectAction implements kotlin.jvm.functions.Function0<Object> {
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
        kotlin.Unit unit = w3.z_2.a;
        kotlin.jvm.functions.Function1 callback = this.$onSelect;
        State state = this.$valueState;
        switch (this.$r8$classId) {
            case 0:
                List list = CollectionDetailComponents.feedbackOptions;
                callback.invoke((String) state.getValue());
                return unit;
            default:
                callback.invoke((String) state.getValue());
                return unit;
        }
    }
}
