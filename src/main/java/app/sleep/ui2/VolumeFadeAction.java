package app.sleep.ui2;

/**
 * Each invocation launches a new ProgressThresholdEffect in volumeScope. Earlier launches are not
 * cancelled here.
 */
public final class VolumeFadeAction implements K3.a_2 {
    public final K3.a_2 $onComplete;
    public final o.d_2 $progress;
    public final float $threshold;

    public final V3.v_2 $volumeScope;

    public VolumeFadeAction(V3.v_2 volumeScope, o.d_2 progress, float threshold, K3.a_2 onComplete) {
        this.$volumeScope = volumeScope;
        this.$progress = progress;
        this.$threshold = threshold;
        this.$onComplete = onComplete;
    }

    @Override
    public final Object invoke() {
        float threshold = this.$threshold;
        K3.a_2 content = this.$onComplete;
        o.d_2 progress = this.$progress;
        ProgressThresholdEffect effect = new ProgressThresholdEffect(progress, threshold, content, null);
        V3.x_2.u(this.$volumeScope, null, null, effect, 3);
        return w3.z_2.a;
    }
}
