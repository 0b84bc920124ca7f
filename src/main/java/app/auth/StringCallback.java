/*
 * A no-argument callback that passes the captured text to callback. Both branches of the switch do
 * the same thing, so kind does not change the result.
 */
package app.auth;

import kotlin.Unit;

public final class StringCallback implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 callback;
    public final String text;
    public final int kind;

    public StringCallback(int kind, String text, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                callback.invoke(text);
                return Unit.INSTANCE;
            default:
                callback.invoke(text);
        }
        return Unit.INSTANCE;
    }
}
