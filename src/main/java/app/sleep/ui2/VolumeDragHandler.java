package app.sleep.ui2;

public final class VolumeDragHandler implements K3.e_2 {
    public final V3.v_2 $volumeScope;

    public final o.d_2 state$delegate;

    public VolumeDragHandler(o.d_2 value, V3.v_2 scope) {
        this.state$delegate = value;
        this.$volumeScope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.s_2 pointerChange = (p0.s_2) obj;
        float dragAmount = (Float) obj2;
        // a() is called on the pointer change before the current value is read.
        pointerChange.a();
        o.d_2 value = this.state$delegate;
        // The target is the current value plus the drag, passed through n together with 0. Each
        // drag event launches its own animation.
        float progressValue = n0.c_2.n(((Number) value.d()).floatValue() + dragAmount, 0.0f);
        ProgressAnimateEffect effect = new ProgressAnimateEffect(value, progressValue, null);
        V3.x_2.u(this.$volumeScope, null, null, effect, 3);
        return w3.z_2.a;
    }
}
