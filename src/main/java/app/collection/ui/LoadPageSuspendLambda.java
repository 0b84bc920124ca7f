package app.collection.ui;

/**
 * Coroutine body with two parameters that calls loadCollection with the captured id; it never
 * suspends.
 */
public final class LoadPageSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LibraryViewModel $pageCache;
    public final int $pageIndex;

    public LoadPageSuspendLambda(int pageIndex, kotlin.coroutines.Continuation continuation, LibraryViewModel libraryViewModel) {
        super(2, continuation);
        this.$pageCache = libraryViewModel;
        this.$pageIndex = pageIndex;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        LibraryViewModel libraryViewModel = this.$pageCache;
        return new LoadPageSuspendLambda(this.$pageIndex, continuation, libraryViewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call goes through create, so every run gets its own instance and continuation.
        LoadPageSuspendLambda lambda = (LoadPageSuspendLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = w3.z_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w3.a_2.e(obj);
        this.$pageCache.loadCollection(this.$pageIndex);
        return w3.z_2.a;
    }
}
