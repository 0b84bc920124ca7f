package app.collection.ui;

/**
 * Id 0 loads collection $offset on a LibraryViewModel; any other id passes $offset, boxed, to a K3.c_2
 * callback. $page's type must match the id.
 */
public final class DeferredCallAction implements kotlin.jvm.functions.Function0<Object> {
    public final int $r8$classId;
    public final Object $page;
    public final int $offset;

    public DeferredCallAction(int offset, int classId, Object page) {
        this.$r8$classId = classId;
        this.$page = page;
        this.$offset = offset;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                ((LibraryViewModel) this.$page).loadCollection(this.$offset);
                return w3.z_2.a;
            default:
                Object obj = this.$offset;
                ((kotlin.jvm.functions.Function1) this.$page).invoke((Integer) obj);
                return w3.z_2.a;
        }
    }
}
