/*
 * Immutable float rectangle given by its four edges, with value equality, hashing and a readable
 * string.
 */
package unnamed;

public final class PlacementRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public PlacementRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlacementRect)) return false;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // Float.hashCode, so equal rectangles hash alike.
        return (Float.compare(this.left, ((PlacementRect) other).left) == 0)
                && (Float.compare(this.top, ((PlacementRect) other).top) == 0)
                && (Float.compare(this.right, ((PlacementRect) other).right) == 0)
                && (Float.compare(this.bottom, ((PlacementRect) other).bottom) == 0);
    }

    @Override
    public final int hashCode() {
        // The hash starts from left's hash times 31, passes top and right through HashUtils.a with
        // 31, then adds bottom's hash.
        int floatHash = Float.hashCode(this.left);
        int result7 = HashUtils.a(this.top, floatHash * 31, 31);
        int result8 = HashUtils.a(this.right, result7, 31);
        return Float.hashCode(this.bottom) + result8;
    }

    @Override
    public final String toString() {
        return "PlacementRect(left=" + this.left + ", top=" + this.top
                + ", right=" + this.right + ", bottom=" + this.bottom + ")";
    }
}
