package app.auth;

import w3.Unit;

/**
 * Passes the stored text to callback. Every kind does the same, so kind does not affect the
 * result.
 */
public final class StringCallback implements K3.a_2 {
    public final K3.c_2 callback;
    public final String text;
    public final int kind;

    public StringCallback(int kind, String text, K3.c_2 callback) {
        this.kind = kind;
        this.callback = callback;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                callback.b(text);
                return Unit.INSTANCE;
            default:
                callback.b(text);
        }
        return Unit.INSTANCE;
    }
}
