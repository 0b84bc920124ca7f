/*
 * A no-argument callback that passes one fixed value to sink, picked by kind: AuthMode.LOGIN for
 * 0, AuthMode.REGISTER for 1, false for 2 and 5, true for 3 and for any other kind, and the
 * integer 15 for 4. sink must accept the type that its kind sends.
 */
package app.auth;

import kotlin.Unit;

public final class ConstantValueAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 sink;

    public ConstantValueAction(int kind, kotlin.jvm.functions.Function1 sink) {
        this.kind = kind;
        this.sink = sink;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                sink.invoke(AuthMode.LOGIN);
                return Unit.INSTANCE;
            case 1:
                sink.invoke(AuthMode.REGISTER);
                return Unit.INSTANCE;
            case 2:
                sink.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                sink.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                // 15 is autoboxed to an Integer before sink receives it.
                sink.invoke(15);
                return Unit.INSTANCE;
            case 5:
                sink.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                sink.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
