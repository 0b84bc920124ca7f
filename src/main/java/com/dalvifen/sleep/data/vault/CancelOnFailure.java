package com.dalvifen.sleep.data.vault;

import w3.z_2;

/// Cancels the wrapped handle when completion reports an error.
public final class CancelOnFailure implements kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {
    public final int mode;
    public final okhttp3.Call continuation;

    @Override
    public final kotlin.Unit invoke(Throwable value) {
        int mode = this.mode;
        Throwable error = (Throwable) value;
        // Both modes act alike: a non-null error cancels the handle, null completion leaves it
        // running; z_2.a is always returned.
        switch (mode) {
            case 0:
                if (error != null) continuation.cancel();
                return z_2.a;
            default:
                if (error != null) continuation.cancel();
                return z_2.a;
        }
    }

    public CancelOnFailure(okhttp3.Call continuation, int mode) {
        this.mode = mode;
       this.continuation = continuation;
    }
}
