/*
 * Adapts a no-argument block into a two-argument suspend lambda. create copies the captured block
 * into a new instance bound to the given completion. invoke makes such an instance and at once
 * runs invokeSuspend on it with Unit, which calls the block one time.
 */
package app.sleep.ui2;

public final class BlockRunnerCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 $block;

    public BlockRunnerCoroutine(kotlin.jvm.functions.Function0 block, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$block = block;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new BlockRunnerCoroutine(this.$block, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BlockRunnerCoroutine coroutine = (BlockRunnerCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result is rethrown here, before the block runs.
        kotlin.ResultKt.throwOnFailure(result);
        this.$block.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
