/*
 * An immutable axis-aligned rectangle given by its four edges. Geometry methods return new Rect
 * instances and leave this one unchanged. getCenter and translateByOffset work with offsets packed
 * into a long, read through Offset's helpers. Equality uses Float.compare on each edge, and
 * toString prints every edge to one decimal.
 */
package app.player;

import androidx.compose.ui.geometry.GeometryUtilsKt;

public final class Rect {
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    /**
     * Shared degenerate rectangle at the origin; isEmpty returns true for it because left >=
     * right.
     */
    public static final Rect Zero = new Rect(0.0F, 0.0F, 0.0F, 0.0F);

    public float getWidth() {  return this.right - this.left; }
    public float getHeight() { return this.bottom - this.top; }

    public final long getCenter() {
         float halfW = (this.right - this.left) / 2.0F;
        float halfH = (this.bottom - this.top) / 2.0F;
       // The centre is left plus half the width and top plus half the height. For example, (10,
       // 20, 30, 60) gives (20, 40), packed into a long.
       return androidx.compose.ui.geometry.OffsetKt.Offset(halfW + this.left, halfH + this.top);
    }

    public final Rect translate(float dx, float dy) {
        return new Rect(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy);
    }

    public final Rect translateByOffset(long offset) {
        return new Rect(this.left + Offset.getDx(offset), this.top + Offset.getDy(offset),
                this.right + Offset.getDx(offset), this.bottom + Offset.getDy(offset));
    }

    /**
     * Gives the overlapping region. For disjoint inputs the edges come out inverted and isEmpty
     * turns true: (0,0,5,5) with (10,10,20,20) gives (10,10,5,5).
     */
    public final Rect intersect(Rect other) {
        return new Rect(Math.max(this.left, other.left), Math.max(this.top, other.top),
                Math.min(this.right, other.right), Math.min(this.bottom, other.bottom));
    }

    public final boolean isEmpty() {
        return (this.left >= this.right) || (this.top >= this.bottom);
    }

    public final boolean overlaps(Rect other) {
        // Edges that only touch do not count as overlap. For example, (0,0,5,5) and (5,0,10,5)
        // return false because this.right <= other.left.
        return !(this.right <= other.left) && !(other.right <= this.left) &&
                !(this.bottom <= other.top) && !(other.bottom <= this.top);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Rect)) return false;
        Rect rect = (Rect) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        return Float.compare(this.left, rect.left) == 0 && Float.compare(this.top, rect.top) == 0 &&
                Float.compare(this.right, rect.right) == 0 && Float.compare(this.bottom, rect.bottom) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.bottom) + ((Float.hashCode(this.left) * 31 + Float.hashCode(this.top)) * 31
                + Float.hashCode(this.right)) * 31;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("Rect.fromLTRB(")
                .append(GeometryUtilsKt.toStringAsFixed(this.left, 1)).append(", ")
                .append(GeometryUtilsKt.toStringAsFixed(this.top, 1)).append(", ")
                .append(GeometryUtilsKt.toStringAsFixed(this.right, 1)).append(", ")
                .append(GeometryUtilsKt.toStringAsFixed(this.bottom, 1)).append(')')
                .toString();
    }

    public Rect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
