/*
 * Sizes stored as one long with raw float bits in each 32-bit half, plus a wrapper class that
 * gives value equality and hashing. The getters read the high half as height and the low half as
 * width. One packed sentinel value is printed by describe as Size.Unspecified. Every getter and
 * isEmpty throw IllegalStateException on that value, so callers must rule it out before reading
 * components.
 */
package app.player;

import androidx.compose.ui.geometry.GeometryUtilsKt;

public final class Size{
 public final long packedValue;

    @Override
    public String toString() {
        return describe(packedValue);
    }

    public static String describe(long packedValue) {
        if (packedValue == 9205357640488583168L) {
            return "Size.Unspecified";
        }
        // The output lists height before width, as read by getHeight and getWidth.
        return "Size(" + GeometryUtilsKt.toStringAsFixed(getHeight(packedValue), 1) + ", " + GeometryUtilsKt.toStringAsFixed(getWidth(packedValue), 1) + ")";
    }

   public static boolean areEqual(long size1, long size2) {
        return size1 == size2;
   }

    public static final float getWidth(long packedValue) {
        if (packedValue == 9205357640488583168L) {
            throw new IllegalStateException("Size is unspecified".toString());
        }
        return Float.intBitsToFloat((int) (packedValue & 0xFFFFFFFFL));
    }

    public static final float getMinDimension(long packedValue) {
        if (packedValue == 9205357640488583168L) {
            throw new IllegalStateException("Size is unspecified".toString());
        }
        // Masking bit 31 of each half drops the float sign bits, so min compares magnitudes. For
        // example, height -3 and width 2 give 2.
        float absHigh = Float.intBitsToFloat((int) ((packedValue >> 32) & 0x7FFFFFFFL));
        float absLow = Float.intBitsToFloat((int) (packedValue & 0x7FFFFFFFL));
        return Math.min(absHigh, absLow);
    }

    public static final float getHeight(long packedValue) {
        if (packedValue == 9205357640488583168L) {
            throw new IllegalStateException ("Size is unspecified".toString());
        }
        return Float.intBitsToFloat((int) (packedValue >> 32));
    }

    // Negative components count as zero; empty when either component is zero.
    public static final boolean isEmpty(long packedValue) {
        if (packedValue == 9205357640488583168L) {
            throw new IllegalStateException ("Size is unspecified".toString());
        }
        // With height 4 and width -1.5, the low sign bit clears the value and the result is true.
        // A width of -0.0 counts as zero the same way. Height 4 with width 2 keeps both halves
        // nonzero, so the result is false.
        long cleared = packedValue & ~(((0x8000000080000000L & packedValue) >>> 31) * -1);
        return (cleared & 0xFFFFFFFFL) == 0L || (cleared >>> 32) == 0L;
    }

    public Size(long m) {
        super();
    this.packedValue = m;
    }

    @Override
    public boolean equals(Object other) {
        // Compares packed bits, consistent with hashCode, which hashes the same long.
        if (other instanceof Size) {
            final long value2 = ((Size) other).packedValue;
            if (this.packedValue == value2) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }


}
