package com.dalvifen.sleep.data.remote;

import kotlin.jvm.functions.Function1;

import okhttp3.Interceptor;

public final class HealthProbeFunction implements Function1<Object, Object> {
    /**
     * Casts the argument to Interceptor first; any other type throws ClassCastException before the call.
     */
    @Override
    public final Object invoke(Object value) { return (Interceptor) value instanceof AuthInterceptor; }
}
