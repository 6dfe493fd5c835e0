/*
 * Mutable float rectangle stored as four edges, all starting at zero. intersect clips it in place,
 * offset shifts it by a packed delta, and isEmpty tests for zero or negative extent.
 */
package unnamed;

import androidx.compose.ui.geometry.GeometryUtilsKt;

public final class MutableRect {
    public float left = 0.0f;
    public float top = 0.0f;
    public float right = 0.0f;
    public float bottom = 0.0f;

    /**
     * Intersects: edges only move inward. Example: (0,0,10,10) with (5,5,20,20) becomes
     * (5,5,10,10).
     */
    public final void intersect(float left, float top, float right, float bottom) {
        this.left = Math.max(left, this.left);
        this.top = Math.max(top, this.top);
        this.right = Math.min(right, this.right);
        this.bottom = Math.min(bottom, this.bottom);
    }

    /**
     * Empty when width or height is zero or negative; for example, intersecting (0,0,10,10) with
     * (20,0,30,10) leaves left 20 and right 10.
     */
    public final boolean isEmpty() {
        float f = this.left;
        float f2 = this.right;
        return f >= f2 || this.top >= this.bottom;
    }

    /**
     * delta packs the x shift as float bits in its high 32 bits and the y shift in its low 32; x
     * moves left and right, and y moves top and bottom.
     */
    public final void offset(long delta) {
        float d = Float.intBitsToFloat((int) (delta >> 32));
        float d2 = Float.intBitsToFloat((int) (delta & 0xFFFFFFFFL));
        this.left += d;
        this.top += d2;
        this.right += d;
        this.bottom += d2;
    }

    @Override
    public final String toString() {
        // Each edge is printed with one decimal place.
        float f = this.left;
        String leftString = GeometryUtilsKt.toStringAsFixed(f, 1);
        float f2 = this.top;
        String topString = GeometryUtilsKt.toStringAsFixed(f2, 1);
        float f3 = this.right;
        String rightString = GeometryUtilsKt.toStringAsFixed(f3, 1);
        float f4 = this.bottom;
        String bottomString = GeometryUtilsKt.toStringAsFixed(f4, 1);
        return "MutableRect(" + leftString + ", " + topString + ", " + rightString + ", " + bottomString + ")";
    }
}
