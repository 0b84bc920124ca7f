/*
 * Immutable pair returned by SplineTable.findCoefficients, holding the interpolated table value
 * and the local slope, with value equality.
 */
package app.sleep.animation;

public final class FlingResult {
    public final float distanceCoefficient;
    public final float velocityCoefficient;

    public FlingResult(float distanceCoefficient, float velocityCoefficient) {
        this.distanceCoefficient = distanceCoefficient;
        this.velocityCoefficient = velocityCoefficient;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlingResult)) {
            return false;
        }
        FlingResult flingResult = (FlingResult) obj;
        // Float.compare makes NaN equal to NaN and keeps 0.0 apart from -0.0, matching what
        // Float.hashCode distinguishes.
        if (Float.compare(this.distanceCoefficient, flingResult.distanceCoefficient) != 0 || Float.compare(this.velocityCoefficient, flingResult.velocityCoefficient) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Float.hashCode(this.distanceCoefficient) * 31;
        // The result is h(distance) × 31 + h(velocity), built from the same two fields that equals
        // compares.
        return Float.hashCode(this.velocityCoefficient) + hashCode;
    }

    @Override
    public final String toString() {
        return "FlingResult(distanceCoefficient=" + this.distanceCoefficient + ", velocityCoefficient=" + this.velocityCoefficient + ')';
    }
}
