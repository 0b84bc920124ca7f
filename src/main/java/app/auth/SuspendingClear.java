/*
 * A coroutine body that sets the captured state to an empty string when it runs.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SuspendingClear extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState state;

    public SuspendingClear(androidx.compose.runtime.MutableState state, Continuation completion) {
        super(2, completion);
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch gets a new instance that carries the same state and its own continuation.
        return new SuspendingClear(state, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke builds that instance and runs its body at once, with Unit as the resumed result.
        return ((SuspendingClear) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, this rethrows it before the state is
        // touched.
        ResultKt.throwOnFailure(result);
        state.setValue("");
        return Unit.INSTANCE;
    }
}
