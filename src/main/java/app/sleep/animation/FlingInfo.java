/*
 * Immutable value holding a fling's starting velocity, distance and duration, with value equality.
 */
package app.sleep.animation;

public final class FlingInfo {
    public final float distance;
    public final long duration;
    public final float initialVelocity;

    public FlingInfo(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlingInfo)) {
            return false;
        }
        FlingInfo flingInfo = (FlingInfo) obj;
        // Float.compare treats NaN as equal to itself and tells 0.0 apart from -0.0, unlike ==. It
        // matches Float.hashCode, so equals and hashCode stay consistent.
        if (Float.compare(this.initialVelocity, flingInfo.initialVelocity) != 0 || Float.compare(this.distance, flingInfo.distance) != 0 || this.duration != flingInfo.duration) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as (h(velocity) × 31 + h(distance)) × 31 + h(duration), over the same fields
        // that equals checks.
        int hashCode = Float.hashCode(this.initialVelocity) * 31;
        int combined = (hashCode + Float.hashCode(this.distance)) * 31;
        return Long.hashCode(this.duration) + combined;
    }

    @Override
    public final String toString() {
        return "FlingInfo(initialVelocity=" + this.initialVelocity + ", distance=" + this.distance + ", duration=" + this.duration + ')';
    }
}
