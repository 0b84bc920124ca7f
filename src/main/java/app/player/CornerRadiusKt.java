/*
 * Helpers for corner radii packed into one long, with the x radius as raw float bits in the high
 * 32 bits and the y radius in the low 32 bits. Equality compares the packed bits directly. format
 * prints a single value when both radii match.
 */
package app.player;

import androidx.compose.ui.geometry.GeometryUtilsKt;

public abstract class CornerRadiusKt {
    public static final int zeroInt = 0;
    /**
     * Packed radius with both components 0.0; RoundRect's static initializer reads it.
     */
    public static final long zero = androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(0.0f, 0.0f);

    public static final float getRadiusX(long cornerRadius) {
        return Float.intBitsToFloat((int) (cornerRadius >> 32));
    }

    public static final float getRadiusY(long cornerRadius) {
        return Float.intBitsToFloat((int) (cornerRadius & 0xFFFFFFFFL));
    }

    public static final boolean areEqual(long cornerRadius1, long cornerRadius2) {
        return cornerRadius1 == cornerRadius2;
    }

    public static String format(long cornerRadius) {
        // Uses exact float equality. Radii (2, 2) print as CornerRadius.circular(2.0), while (2,
        // 3) print as CornerRadius.elliptical(2.0, 3.0).
        if (getRadiusX(cornerRadius) == getRadiusY(cornerRadius) == true) {
            return "CornerRadius.circular(" + GeometryUtilsKt.toStringAsFixed(getRadiusX(cornerRadius), 1) + ")" ;
        } else {
            return "CornerRadius.elliptical(" + GeometryUtilsKt.toStringAsFixed(getRadiusX(cornerRadius), 1) + ", " +
                    GeometryUtilsKt.toStringAsFixed(getRadiusY(cornerRadius), 1) + ")";
        }
    }
}
