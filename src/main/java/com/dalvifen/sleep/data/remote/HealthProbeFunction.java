package com.dalvifen.sleep.data.remote;

import K3.c_2;

import n4.r_2;

public final class HealthProbeFunction implements c_2 {
    /**
     * Casts the argument to r_2 first; any other type throws ClassCastException before the call.
     */
    @Override
    public final Object b(Object value) { return NocturneApiKt$probeServerHealth$2.isAuthInterceptor((r_2) value); }
}
