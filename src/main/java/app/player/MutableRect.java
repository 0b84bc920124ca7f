/*
 * A rectangle with public, mutable edges that can be clipped in place by intersection and then
 * tested for emptiness.
 */
package app.player;

import androidx.compose.ui.geometry.GeometryUtilsKt;

public final class MutableRect {
    public float left;
    public float top;
    public float right;
    public float bottom;

    /**
     * Each edge can only move inward. For example, (0,0,10,10) clipped by (5,-5,20,8) becomes
     * (5,0,10,8). A disjoint input leaves left >= right or top >= bottom, and isEmpty reports
     * that.
     */
    public void intersect(float _left, float _top, float _right, float _bottom) {
        left = Math.max(_left, left);
        top = Math.max(_top, top);
        right = Math.min(_right, right);
        bottom = Math.min(_bottom, bottom);
    }

    public boolean isEmpty() {
        return left >= right || top >= bottom;
    }

    @Override
    public String toString() {
        return (((((((("MutableRect(" + GeometryUtilsKt.toStringAsFixed(left, 1)) + ", ") + GeometryUtilsKt.toStringAsFixed(top, 1)) + ", ") + GeometryUtilsKt.toStringAsFixed(right, 1)) + ", ") + GeometryUtilsKt.toStringAsFixed(bottom, 1)) + ')');
    }
}
