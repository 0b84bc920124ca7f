/*
 * Turns a fling's starting velocity into a travel distance and a duration, using a logarithmic
 * deceleration scaled by friction and screen density.
 */
package app.sleep.animation;

import animation.FlingCalculation;

public final class FlingCalculator {
    public final float flingScale;
    public final float friction;

    public FlingCalculator(float friction, androidx.compose.ui.unit.Density density) {
        this.friction = friction;
        float pixelDensity = density.getDensity();
        // Example: density 2.0 gives 2 × 386.0878 × 160 × 0.84 ≈ 103780.4.
        this.flingScale = pixelDensity * 386.0878f * 160.0f * 0.84f;
    }

    public final FlingInfo fling(float velocity) {
        double computeDeceleration = computeDeceleration(velocity);
        double ratio = FlingCalculation.DecelerationRate;
        double ratioMinusOne = ratio - 1.0d;
        float scaledFriction = this.friction * this.flingScale;
        float distance = (float) (Math.exp(ratio / ratioMinusOne * computeDeceleration) * scaledFriction);
        return new FlingInfo(velocity, distance, (long) (Math.exp(computeDeceleration / ratioMinusOne) * 1000.0d));
    }

    public final double computeDeceleration(float velocity) {
        float scaledFriction = this.friction * this.flingScale;
        // abs drops the sign of velocity; a velocity of 0 gives log(0), which is negative
        // infinity.
        return Math.log((double) (Math.abs(velocity) * 0.35f) / scaledFriction);
    }
}
