package app.auth;

import A3.Continuation;
import C3.SuspendLambda;
import V3.CoroutineScope;
import w3.ResultKt;
import w3.Unit;

/**
 * Coroutine body that sets state to the empty string. Each invoke creates a new instance bound to
 * the same state.
 */
public final class SuspendingClear extends SuspendLambda implements K3.e_2 {
    public final L.b0_2 state;

    public SuspendingClear(L.b0_2 state, Continuation completion) {
        super(2, completion);
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SuspendingClear(state, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendingClear) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown, and then state is left unchanged.
        ResultKt.throwOnFailure(result);
        state.setValue("");
        return Unit.INSTANCE;
    }
}
