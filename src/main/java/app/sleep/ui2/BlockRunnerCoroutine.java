package app.sleep.ui2;

/**
 * A coroutine body whose only work is running the captured block.
 */
public final class BlockRunnerCoroutine extends C3.j_2 implements K3.e_2 {
    public final K3.a_2 $block;

    public BlockRunnerCoroutine(K3.a_2 block, A3.d_2 completion) {
        super(2, completion);
        this.$block = block;
    }

    @Override
    public final A3.d_2 create(Object obj, A3.d_2 completion) {
        return new BlockRunnerCoroutine(this.$block, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance and runs its body directly, so the block runs on the
        // calling thread before unit is returned.
        BlockRunnerCoroutine coroutine = (BlockRunnerCoroutine) create((V3.v_2) obj, (A3.d_2) obj2);
        w3.z_2 unit = w3.z_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        w3.a_2.e(result);
        this.$block.invoke();
        return w3.z_2.a;
    }
}
