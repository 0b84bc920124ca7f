/*
 * Starts ProgressThresholdEffect in the captured scope with the captured Animatable, threshold and
 * completion callback. It returns Unit without waiting for the effect.
 */
package app.sleep.ui2;

public final class VolumeFadeAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 $onComplete;
    public final androidx.compose.animation.core.Animatable $progress;
    public final float $threshold;

    public final kotlinx.coroutines.CoroutineScope $volumeScope;

    public VolumeFadeAction(kotlinx.coroutines.CoroutineScope volumeScope, androidx.compose.animation.core.Animatable progress, float threshold, kotlin.jvm.functions.Function0 onComplete) {
        this.$volumeScope = volumeScope;
        this.$progress = progress;
        this.$threshold = threshold;
        this.$onComplete = onComplete;
    }

    @Override
    public final Object invoke() {
        // Fields are copied to locals so the effect lambda captures these values.
        float threshold = this.$threshold;
        kotlin.jvm.functions.Function0 onComplete = this.$onComplete;
        androidx.compose.animation.core.Animatable progress = this.$progress;
        kotlin.jvm.functions.Function2 effect = (scope, cont) -> ProgressThresholdEffectKt.ProgressThresholdEffect(progress, threshold, onComplete, (kotlin.coroutines.Continuation) cont);
        // Each invoke launches a new coroutine with the scope's own context and default start;
        // nothing here cancels earlier launches.
        kotlinx.coroutines.BuildersKt.launch(this.$volumeScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, effect);
        return kotlin.Unit.INSTANCE;
    }
}
