package app.sleep.ui2;

import L.e0_2;

public final class ResetOffsetAction implements K3.a_2 {
    public final int kind;
    public final e0_2 target$delegate;

    /**
     * Both kinds set the offset to 0, so kind changes nothing here.
     */
    public ResetOffsetAction(e0_2 target, int kind) {
        this.kind = kind;
        this.target$delegate = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.target$delegate.k(0.0f);
                return w3.z_2.a;
            default:
                this.target$delegate.k(0.0f);
                return w3.z_2.a;
        }
    }
}
