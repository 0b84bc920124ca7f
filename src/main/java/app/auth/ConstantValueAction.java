package app.auth;

import w3.Unit;

/**
 * Pushes a fixed value into sink. Kind 0 sends LOGIN and kind 1 sends REGISTER. Kinds 2 and 5 send
 * false, and kind 4 sends the Integer 15. Kind 3 and every unlisted kind send true.
 */
public final class ConstantValueAction implements K3.a_2 {
    public final int kind;
    public final K3.c_2 sink;

    public ConstantValueAction(int kind, K3.c_2 sink) {
        this.kind = kind;
        this.sink = sink;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                sink.b(AuthMode.LOGIN);
                return Unit.INSTANCE;
            case 1:
                sink.b(AuthMode.REGISTER);
                return Unit.INSTANCE;
            case 2:
                sink.b(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                sink.b(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                sink.b(15);
                return Unit.INSTANCE;
            case 5:
                sink.b(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                sink.b(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
