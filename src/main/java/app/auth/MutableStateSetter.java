/*
 * A zero-argument callback that writes to one Compose MutableState. The write is chosen by an
 * action id fixed at construction. Several ids perform the same write: most store true or false,
 * ids 2 and 3 toggle, and ids 4, 6 and 7 store null. Ids 18 to 20 go through PlayerUtils.setFlag
 * instead of setValue. The callback always returns Unit, so it fits any slot that expects a
 * Function0.
 */
package app.auth;

import app.player.PlayerUtils;

public final class MutableStateSetter implements kotlin.jvm.functions.Function0 {
    public final int actionId;
    public final androidx.compose.runtime.MutableState state;

    /**
     * The state comes before actionId here, which is the reverse of the field order.
     */
    public MutableStateSetter(androidx.compose.runtime.MutableState state, int actionId) {
        this.actionId = actionId;
        this.state = state;
    }

    // Each action id writes a fixed value to the state, clears it, or toggles it.
    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Ids outside 0 to 26, negatives included, reach default and write false.
        switch (this.actionId) {
            case 0:
                state.setValue(Boolean.valueOf(false));
                break;
            case 1:
                state.setValue(Boolean.valueOf(true));
                break;
            case 2:
                // The toggle unboxes the current value, so the state must hold a non-null Boolean.
                // If id 4, 6 or 7 has stored null on the same state, this throws
                // NullPointerException. For example, true becomes false, and a second call
                // restores true.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                break;
            case 3:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                break;
            case 4:
                // Stores null rather than a Boolean, so anything reading this state, including a
                // later toggle, must cope with null.
                state.setValue(null);
                break;
            case 5:
                state.setValue(Boolean.valueOf(false));
                break;
            case 6:
                state.setValue(null);
                break;
            case 7:
                state.setValue(null);
                break;
            case 8:
                state.setValue(Boolean.valueOf(false));
                break;
            case 9:
                state.setValue(Boolean.valueOf(true));
                break;
            case 10:
                state.setValue(Boolean.valueOf(true));
                break;
            case 11:
                state.setValue(Boolean.valueOf(true));
                break;
            case 12:
                state.setValue(Boolean.valueOf(true));
                break;
            case 13:
                state.setValue(Boolean.valueOf(true));
                break;
            case 14:
                state.setValue(Boolean.valueOf(false));
                break;
            case 15:
                state.setValue(Boolean.valueOf(true));
                break;
            case 16:
                state.setValue(Boolean.valueOf(false));
                break;
            case 17:
                state.setValue(Boolean.valueOf(true));
                break;
            case 18:
                // Delegates to PlayerUtils.setFlag rather than writing directly. Ids 18 and 19
                // pass true and id 20 passes false.
                PlayerUtils.setFlag(state, true);
                break;
            case 19:
                PlayerUtils.setFlag(state, true);
                break;
            case 20:
                PlayerUtils.setFlag(state, false);
                break;
            case 21:
                state.setValue(Boolean.valueOf(false));
                break;
            case 22:
                state.setValue(Boolean.valueOf(false));
                break;
            case 23:
                state.setValue(Boolean.valueOf(false));
                break;
            case 24:
                state.setValue(Boolean.valueOf(true));
                break;
            case 25:
                state.setValue(Boolean.valueOf(true));
                break;
            case 26:
                state.setValue(Boolean.valueOf(false));
                break;
            default:
                state.setValue(Boolean.valueOf(false));
                break;
        }
        return unit;
    }
}
