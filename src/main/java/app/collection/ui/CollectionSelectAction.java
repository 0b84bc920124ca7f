package app.collection.ui;

import L.X0;

import java.util.List;

/**
 * Both ids pass the state's current value to the callback; case 0 also reads feedbackOptions. A
 * non-String value in the state makes the cast throw.
 */
public final class CollectionSelectAction implements K3.a_2 {
    public final int $r8$classId;
    public final K3.c_2 $onSelect;
    public final L.b0_2 $valueState;

    public CollectionSelectAction(K3.c_2 onSelect, L.b0_2 state, int classId) {
        this.$r8$classId = classId;
        this.$onSelect = onSelect;
        this.$valueState = state;
    }

    @Override
    public final Object invoke() {
        w3.z_2 unit = w3.z_2.a;
        K3.c_2 callback = this.$onSelect;
        X0 state = this.$valueState;
        switch (this.$r8$classId) {
            case 0:
                List list = CollectionDetailComponents.feedbackOptions;
                callback.b((String) state.getValue());
                return unit;
            default:
                callback.b((String) state.getValue());
                return unit;
        }
    }
}
