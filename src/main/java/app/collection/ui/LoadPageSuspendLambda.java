/*
 * Suspend lambda that holds a view model and a collection id. create copies both into a fresh
 * instance tied to the given continuation. invoke builds that copy, runs its body at once and
 * returns Unit without waiting on anything.
 */
package app.collection.ui;

/**
 * Coroutine body with two parameters that calls loadCollection with the captured id; it never
 * suspends.
 */
public final class LoadPageSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CollectionViewModel $viewModel;
    public final int $collectionId;

    public LoadPageSuspendLambda(int collectionId, kotlin.coroutines.Continuation continuation, CollectionViewModel collectionViewModel) {
        // Arity 2 matches the two parameters that invoke accepts.
        super(2, continuation);
        this.$viewModel = collectionViewModel;
        this.$collectionId = collectionId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadPageSuspendLambda(this.$collectionId, continuation, this.$viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws; the scope is not used
        // otherwise.
        LoadPageSuspendLambda lambda = (LoadPageSuspendLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the body is resumed with a failed Result, before loadCollection runs.
        kotlin.ResultKt.throwOnFailure(obj);
        this.$viewModel.loadCollection(this.$collectionId);
        return kotlin.Unit.INSTANCE;
    }
}
