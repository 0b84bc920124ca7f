/*
 * Two-dimensional offsets stored as one long, with x as raw float bits in the high 32 bits and y
 * in the low 32 bits. The static helpers unpack both halves, work on each component separately and
 * repack the result, so callers can pass the bare long around. The Offset class wraps that long to
 * provide value equality, hashing and a one-decimal string.
 */
package app.player;

import androidx.compose.ui.geometry.GeometryUtilsKt;
import compiled.Graphics;

public final class Offset {
    public final long packedValue;

    // Bit 1 of the mask keeps the stored x (otherwise 0), bit 2 keeps the stored y (otherwise the given y).
    public static long copy(long packedValue, float y, int mask) {
        float x = (mask & 1) != 0 ? Float.intBitsToFloat((int) (packedValue >> 32)) : 0.0f;
        float newY = (mask & 2) != 0 ? Float.intBitsToFloat((int) (packedValue & 0xFFFFFFFFL)) : y;

        // The y bits are masked to 32 bits so that sign extension of a negative float's int bits
        // cannot overwrite the x half.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(newY) & 0xFFFFFFFFL);
    }

    public static boolean areEqual(long val1, long val2) {
        // Compares bits, so 0.0 and -0.0 differ, while NaNs with identical bits match.
        return val1 == val2;
    }

    public static float getDistance(long val) {
        float dx = Float.intBitsToFloat((int) (val >> 32));
        float dy = Float.intBitsToFloat((int) (4294967295L & val));
        // Euclidean length from the origin. For example, (3, 4) gives sqrt(16 + 9) = 5.
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    public static float getDx(long val) {
        return Float.intBitsToFloat((int) (val >> 32));
    }

    public static float getDy(long val) {
        return Float.intBitsToFloat((int) (val & 4294967295L));
    }

    // True when neither packed component is NaN.
    public static boolean isSpecified(long packedValue) {
        long magnitude = packedValue & 0x7fffffff7fffffffL;
        return (~magnitude & magnitude - 9187343246269874177L & 0x8000000080000000L) == -9223372034707292160L;
    }

    public static long minus(long val1, long val2) {
        float dx1 = Float.intBitsToFloat((int) (val1 >> 32));
        float dx2 = Float.intBitsToFloat((int) (val2 >> 32));
        float dy1 = Float.intBitsToFloat((int) (val1 & 0xFFFFFFFFL));
        float dy2 = Float.intBitsToFloat((int) (val2 & 0xFFFFFFFFL));

        long out =  (long) Float.floatToRawIntBits(dx1 - dx2);
        // Subtracts each component on its own: (5, 2) minus (1, 3) gives (4, -1), repacked the
        // same way as copy.
        return (out << 32) | (Float.floatToRawIntBits(dy1 - dy2) & 0xFFFFFFFFL);
    }

    public static long plus(long val1, long val2) {
        float dx1 = Float.intBitsToFloat((int) (val1 >> 32));
        float dx2 = Float.intBitsToFloat((int) (val2 >> 32));
        float dy1 = Float.intBitsToFloat((int) (val1 & 0xFFFFFFFFL));
        float dy2 = Float.intBitsToFloat((int) (val2 & 0xFFFFFFFFL));

        long out =  (long) Float.floatToRawIntBits(dx1 + dx2);
        return (out << 32) | (Float.floatToRawIntBits(dy1 + dy2) & 0xFFFFFFFFL);
    }

    /**
     * Scales both components by factor. For example, 2 times (1.5, -3) gives (3, -6).
     */
    public static long times(float factor, long packedValue) {
        float dx = Float.intBitsToFloat((int) (packedValue >> 32));
        float dy = Float.intBitsToFloat((int) (packedValue & 4294967295L));

        long out =  (long) Float.floatToRawIntBits(dx * factor);
        return (out << 32) | (Float.floatToRawIntBits(dy * factor) & 0xFFFFFFFFL);
    }

    public static String describe(long packedValue) {
        // Offsets failing Offset.isSpecified print by name rather than as components.
        if (Graphics.isSpecified(packedValue) == true) {
            return "Offset(" + GeometryUtilsKt.toStringAsFixed(getDx(packedValue), 1) + ", " +
                    GeometryUtilsKt.toStringAsFixed(getDy(packedValue), 1) + ")";
        } else {
            return "Offset.Unspecified" ;
        }
    }

    @Override
    public boolean equals(final Object other) {

            if (other instanceof Offset) {
                final long val2 = ((Offset) other).packedValue;
                // Compares packed bits just as areEqual does, so equals stays consistent with
                // hashCode, which hashes the same long.
                if (packedValue == val2) {
                    return true;
                }
            }

        return false;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public String toString() {
        return describe(packedValue);
    }

    public Offset(long j) {
        this.packedValue = j;
    }
}
