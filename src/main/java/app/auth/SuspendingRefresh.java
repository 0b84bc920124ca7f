/*
 * A coroutine body that asks the captured LoginViewModel to launch its config fetch, and returns
 * as soon as that call returns.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SuspendingRefresh extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LoginViewModel owner;

    public SuspendingRefresh(LoginViewModel owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch gets a new instance that holds the same owner.
        return new SuspendingRefresh(owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendingRefresh) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // This runs only after throwOnFailure, so a failed resume never starts the fetch.
        owner.launchConfigFetch();
        return Unit.INSTANCE;
    }
}
