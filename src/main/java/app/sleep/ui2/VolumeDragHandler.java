package app.sleep.ui2;

public final class VolumeDragHandler implements kotlin.jvm.functions.Function2 {
    public final kotlinx.coroutines.CoroutineScope $volumeScope;

    public final androidx.compose.animation.core.Animatable state$delegate;

    public VolumeDragHandler(androidx.compose.animation.core.Animatable progress, kotlinx.coroutines.CoroutineScope scope) {
        this.state$delegate = progress;
        this.$volumeScope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.ui.input.pointer.PointerInputChange pointerChange = (androidx.compose.ui.input.pointer.PointerInputChange) obj;
        float dragAmount = (Float) obj2;
        // consume() is called on the pointer change before the current progress is read.
        pointerChange.consume();
        androidx.compose.animation.core.Animatable progress = this.state$delegate;
        // The target is the current progress plus the drag, coerced to at least 0. Each drag event
        // launches its own animation.
        float progressValue = kotlin.ranges.RangesKt.coerceAtLeast(((Number) progress.getValue()).floatValue() + dragAmount, 0.0f);
        kotlin.jvm.functions.Function2 effect = (scope, cont) -> ProgressAnimateEffectKt.ProgressAnimateEffect(progress, progressValue, (kotlin.coroutines.Continuation) cont);
        kotlinx.coroutines.BuildersKt.launch(this.$volumeScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, effect);
        return kotlin.Unit.INSTANCE;
    }
}
