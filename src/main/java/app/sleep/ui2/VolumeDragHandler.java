package app.sleep.ui2;

public final class VolumeDragHandler implements kotlin.jvm.functions.Function2 {
    public final kotlinx.coroutines.CoroutineScope $volumeScope;

    public final androidx.compose.animation.core.Animatable state$delegate;

    public VolumeDragHandler(androidx.compose.animation.core.Animatable value, kotlinx.coroutines.CoroutineScope scope) {
        this.state$delegate = value;
        this.$volumeScope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.ui.input.pointer.PointerInputChange pointerChange = (androidx.compose.ui.input.pointer.PointerInputChange) obj;
        float dragAmount = (Float) obj2;
        // a() is called on the pointer change before the current value is read.
        pointerChange.consume();
        androidx.compose.animation.core.Animatable value = this.state$delegate;
        // The target is the current value plus the drag, passed through n together with 0. Each
        // drag event launches its own animation.
        float progressValue = n0.c_2.n(((Number) value.getValue()).floatValue() + dragAmount, 0.0f);
        kotlin.jvm.functions.Function2 effect = (scope, cont) -> ProgressAnimateEffectKt.ProgressAnimateEffect(value, progressValue, (kotlin.coroutines.Continuation) cont);
        V3.x_2.u(this.$volumeScope, null, null, effect, 3);
        return w3.z_2.a;
    }
}
