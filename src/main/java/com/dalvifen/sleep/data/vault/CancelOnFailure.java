package com.dalvifen.sleep.data.vault;

/// Cancels the wrapped handle when completion reports an error.
public final class CancelOnFailure implements kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {
    public final int mode;
    public final okhttp3.Call call;

    @Override
    public final kotlin.Unit invoke(Throwable value) {
        int mode = this.mode;
        Throwable error = value;
        // Both modes act alike: a non-null error cancels the handle, null completion leaves it
        // running; Unit is always returned.
        switch (mode) {
            case 0:
                if (error != null) call.cancel();
                return kotlin.Unit.INSTANCE;
            default:
                if (error != null) call.cancel();
                return kotlin.Unit.INSTANCE;
        }
    }

    public CancelOnFailure(okhttp3.Call call, int mode) {
        this.mode = mode;
       this.call = call;
    }
}
