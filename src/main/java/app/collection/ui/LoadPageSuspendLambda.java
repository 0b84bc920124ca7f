package app.collection.ui;

/**
 * Coroutine body with two parameters that calls playTrack with the captured index; it never
 * suspends.
 */
public final class LoadPageSuspendLambda extends C3.j_2 implements K3.e_2 {
    public final LibraryViewModel $pageCache;
    public final int $pageIndex;

    public LoadPageSuspendLambda(int pageIndex, A3.d_2 continuation, LibraryViewModel libraryViewModel) {
        super(2, continuation);
        this.$pageCache = libraryViewModel;
        this.$pageIndex = pageIndex;
    }

    @Override
    public final A3.d_2 create(Object obj, A3.d_2 continuation) {
        LibraryViewModel libraryViewModel = this.$pageCache;
        return new LoadPageSuspendLambda(this.$pageIndex, continuation, libraryViewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call goes through create, so every run gets its own instance and continuation.
        LoadPageSuspendLambda lambda = (LoadPageSuspendLambda) create((V3.v_2) obj, (A3.d_2) obj2);
        w3.z_2 unit = w3.z_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w3.a_2.e(obj);
        this.$pageCache.playTrack(this.$pageIndex);
        return w3.z_2.a;
    }
}
