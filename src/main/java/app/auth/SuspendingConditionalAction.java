/*
 * A coroutine body that reads the captured state as an AuthUiState and runs action only when that
 * state reports authenticated; otherwise it finishes without doing anything. create and invoke
 * build a fresh instance that carries the same action and state and run its body at once.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SuspendingConditionalAction extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 action;
    public final androidx.compose.runtime.MutableState state;

    public SuspendingConditionalAction(kotlin.jvm.functions.Function0 action, androidx.compose.runtime.MutableState state, Continuation completion) {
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
        // The state is read when the body runs, not when it was built, so a change in
        // authentication in between is seen. A value that is not an AuthUiState throws
        // ClassCastException.
        if (((AuthUiState) state.getValue()).getAuthenticated()) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
