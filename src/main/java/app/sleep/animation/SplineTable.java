/*
 * Fills a 101-entry lookup table once at class load by bisecting a cubic curve for each of 100
 * evenly spaced targets. findCoefficients then answers progress queries by linear interpolation
 * between neighbouring entries and only reads the table.
 */
package app.sleep.animation;

public abstract class SplineTable {
    /**
     * Index i holds the value for target i/100, and entry 100 is fixed at 1.
     */
    public static final float[] samples = new float[101];

    static {
        float[] times = new float[101];
        // low and secondLow persist across steps, so each target's search begins at the parameter
        // found for the previous target.
        float low = 0.0f;
        float secondLow = 0.0f;
        for (int i = 0; i < 100; i++) {
            float target = (float) i / 100;
            float high = 1.0f;
            float mid;
            float rest;
            float weight;
            float cube;
            // Bisection on the curve parameter until the curve is within 1e-5 of the target.
            while (true) {
                mid = (high - low) / 2.0f + low;
                rest = 1.0f - mid;
                weight = mid * 3.0f * rest;
                cube = mid * mid * mid;
                // The search uses this curve, but the stored sample evaluates a second curve at
                // the same parameter.
                float value = (mid * 0.35000002f + rest * 0.175f) * weight + cube;
                if (Math.abs(value - target) < 1.0E-5d) {
                    break;
                }
                if (value > target) {
                    high = mid;
                    continue;
                }
                low = mid;
            }
            samples[i] = (rest * 0.5f + mid) * weight + cube;
            float secondHigh = 1.0f;
            float secondMid;
            float secondRest;
            float secondWeight;
            float secondCube;
            while (true) {
                secondMid = (secondHigh - secondLow) / 2.0f + secondLow;
                secondRest = 1.0f - secondMid;
                secondWeight = secondMid * 3.0f * secondRest;
                secondCube = secondMid * secondMid * secondMid;
                float value = (secondRest * 0.5f + secondMid) * secondWeight + secondCube;
                if (Math.abs(value - target) < 1.0E-5d) {
                    break;
                }
                if (value > target) {
                    secondHigh = secondMid;
                    continue;
                }
                secondLow = secondMid;
            }
            times[i] = (secondMid * 0.35000002f + secondRest * 0.175f) * secondWeight + secondCube;
        }
        // The loop stops at 99, so the end points are set by hand.
        times[100] = 1.0f;
        samples[100] = 1.0f;
    }

    // Interpolates linearly between the two table entries around the clamped progress.
    public static FlingResult findCoefficients(float progress) {
        float clamped = kotlin.ranges.RangesKt.coerceIn(progress, 0.0f, 1.0f);
        int index = (int) (100 * clamped);
        float slope = 0.0f;
        float value = 1.0f;
        // Guards table[next]: at progress 1 the index is 100, and the result is value 1 with slope
        // 0.
        if (index < 100) {
            float start = index / 100.0f;
            int next = index + 1;
            float[] table = samples;
            float startValue = table[index];
            slope = (table[next] - startValue) / ((next / 100.0f) - start);
            // Example: progress 0.257 gives index 25, slope (samples[26] − samples[25]) / 0.01,
            // and value samples[25] + 0.007 × slope.
            value = ((clamped - start) * slope) + startValue;
        }
        return new FlingResult(value, slope);
    }
}
