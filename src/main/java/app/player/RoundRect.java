/*
 * An immutable rectangle with its own corner radius for each corner, each radius stored as a
 * packed long and read through CornerRadiusKt. Equality and hashing cover all four edges and all
 * four corners, and corners are compared by their packed bits. toString picks the shortest fitting
 * form: a single radius when all corners match and are circular, x and y when they match but are
 * elliptical, and otherwise each corner formatted separately.
 */
package app.player;

import androidx.compose.ui.geometry.GeometryUtilsKt;

public final class RoundRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    /**
     * The four corner fields use the packed form decoded by CornerRadiusKt.getRadiusX and
     * getRadiusY.
     */
    public final long topLeft;
    public final long topRight;
    public final long bottomRight;
    public final long bottomLeft;



    public float getWidth() { return this.right - this.left; }
    public float getHeight() { return this.bottom - this.top; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RoundRect)) return false;
        RoundRect rect = (RoundRect) other;
        // Edges use Float.compare, so NaN edges can match and 0.0 differs from -0.0. Corners
        // compare their raw long bits.
        return Float.compare(this.left, rect.left) == 0 && Float.compare(this.top, rect.top) == 0 &&
                Float.compare(this.right, rect.right) == 0 && Float.compare(this.bottom, rect.bottom) == 0 &&
                CornerRadiusKt.areEqual(this.topLeft, rect.topLeft) &&
                CornerRadiusKt.areEqual(this.topRight, rect.topRight) &&
                CornerRadiusKt.areEqual(this.bottomRight, rect.bottomRight) &&
                CornerRadiusKt.areEqual(this.bottomLeft, rect.bottomLeft);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31. Every field that equals
        // compares is included, so equal RoundRects always hash equally.
        int hash = Float.hashCode(this.left);
        hash = (hash * 31 + Float.hashCode(this.top)) * 31;
        hash = (hash + Float.hashCode(this.right)) * 31;
        hash = (hash + Float.hashCode(this.bottom)) * 31;
        hash = (hash + Long.hashCode(this.topLeft)) * 31;
        hash = (hash + Long.hashCode(this.topRight)) * 31;
        hash = (hash + Long.hashCode(this.bottomRight)) * 31;
        return Long.hashCode(this.bottomLeft) + hash;
    }

    @Override
    public String toString() {
        String rect = GeometryUtilsKt.toStringAsFixed(this.left, 1) + ", " + GeometryUtilsKt.toStringAsFixed(this.top, 1) + ", " + GeometryUtilsKt.toStringAsFixed(this.right, 1) + ", " + GeometryUtilsKt.toStringAsFixed(this.bottom, 1);
        long tl = this.topLeft, tr = this.topRight, br = this.bottomRight, bl = this.bottomLeft;
        // The three pairwise checks chain together: tl == tr, tr == br and br == bl mean all four
        // corners are identical.
        boolean isUniform = CornerRadiusKt.areEqual(tl, tr) && CornerRadiusKt.areEqual(tr, br) && CornerRadiusKt.areEqual(br, bl);
        if (isUniform) {
            // For example, every corner at (4, 4) prints radius=4.0, while every corner at (4, 2)
            // prints x=4.0, y=2.0.
            if (CornerRadiusKt.getRadiusX(tl) == CornerRadiusKt.getRadiusY(tl)) {
                return "RoundRect(rect=" + rect + ", radius=" + GeometryUtilsKt.toStringAsFixed(CornerRadiusKt.getRadiusX(tl), 1) + ')';
            }
            return "RoundRect(rect=" + rect + ", x=" + GeometryUtilsKt.toStringAsFixed(CornerRadiusKt.getRadiusX(tl), 1) + ", y=" + GeometryUtilsKt.toStringAsFixed(CornerRadiusKt.getRadiusY(tl), 1) + ')';
        }
        // When the corners differ, each one is formatted by CornerRadiusKt.format in topLeft,
        // topRight, bottomRight, bottomLeft order.
        return "RoundRect(rect=" + rect + ", topLeft=" + CornerRadiusKt.format(tl) + ", topRight=" + CornerRadiusKt.format(tr) + ", bottomRight=" + CornerRadiusKt.format(br) + ", bottomLeft=" + CornerRadiusKt.format(bl) + ')';
    }

    static {
        final long cr = CornerRadiusKt.zero;
        androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(CornerRadiusKt.getRadiusX(cr), CornerRadiusKt.getRadiusY(cr));
    }

    public RoundRect(float left, float top, float right, float bottom, long topLeft, long topRight, long bottomRight, long bottomLeft) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }
}
