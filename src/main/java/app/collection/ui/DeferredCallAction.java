package app.collection.ui;

/**
 * Id 0 loads collection $id on a CollectionViewModel; any other id passes $id, boxed, to a Function1
 * callback. $target's type must match the id.
 */
public final class DeferredCallAction implements kotlin.jvm.functions.Function0<Object> {
    public final int $r8$classId;
    public final Object $target;
    public final int $id;

    public DeferredCallAction(int id, int classId, Object target) {
        this.$r8$classId = classId;
        this.$target = target;
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                ((CollectionViewModel) this.$target).loadCollection(this.$id);
                return kotlin.Unit.INSTANCE;
            default:
                ((kotlin.jvm.functions.Function1) this.$target).invoke(this.$id);
                return kotlin.Unit.INSTANCE;
        }
    }
}
