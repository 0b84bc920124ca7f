package app.auth;

import A3.Continuation;
import C3.SuspendLambda;
import V3.CoroutineScope;
import w3.ResultKt;
import w3.Unit;

/**
 * Coroutine body that runs action once, and only if the current state reports authenticated.
 * Otherwise it does nothing.
 */
public final class SuspendingConditionalAction extends SuspendLambda implements K3.e_2 {
    public final K3.a_2 action;
    public final L.b0_2 state;

    public SuspendingConditionalAction(K3.a_2 action, L.b0_2 state, Continuation completion) {
        super(2, completion);
        this.action = action;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SuspendingConditionalAction(action, state, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendingConditionalAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // state must hold an AuthUiState, otherwise the cast fails.
        if (((AuthUiState) state.getValue()).authenticated) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
