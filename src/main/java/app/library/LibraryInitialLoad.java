/*
 * Coroutine body that starts the library's first load by launching InitialLoadCoroutine in the
 * view model's own scope. invoke builds a fresh instance through create, then runs invokeSuspend
 * once with Unit. invokeSuspend returns Unit right after the launch call, so it never waits for
 * the load's result.
 */
package app.library;

import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

/**
 * A suspend lambda of arity 2 that starts the initial load.
 */
public final class LibraryInitialLoad extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured view model. create copies it into each new instance, and its scope hosts the
     * launched load.
     */
    public final LibraryViewModel $viewModel;

    public LibraryInitialLoad(LibraryViewModel libraryViewModel, Continuation continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.$viewModel = libraryViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new LibraryInitialLoad(this.$viewModel, continuation);
    }

    /**
     * Builds a fresh copy on every call and runs it once. invokeSuspend never suspends, so this
     * always returns Unit.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        LibraryInitialLoad initialLoad = (LibraryInitialLoad) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        initialLoad.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure. On the first run the value is Unit, so this
        // passes.
        ResultKt.throwOnFailure(obj);
        LibraryViewModel libraryViewModel = this.$viewModel;
        // The load runs in the view model's scope, not the one passed in. It therefore outlives
        // the caller's scope and stops only when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(libraryViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitialLoadCoroutine(libraryViewModel, null));
        return Unit.INSTANCE;
    }
}
