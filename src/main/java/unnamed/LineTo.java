/*
 * Path segment recording a straight line's end point; it passes 3 to PathSegmentBase and defines
 * value equality and hashing on endX and endY.
 */
package unnamed;

public final class LineTo extends PathSegmentBase {
    public final float endX;
    public final float endY;

    public LineTo(float endX, float endY) {
        super(3);
        this.endX = endX;
        this.endY = endY;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LineTo)) return false;
        LineTo that = (LineTo) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, matching the
        // Float.hashCode used in hashCode.
        if (Float.compare(endX, that.endX) != 0) return false;
        if (Float.compare(endY, that.endY) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = (Float.hashCode(endX) * 31);
        result += Float.hashCode(endY);
        return result;
    }

    @Override
    public final String toString() {
        return HashUtils.closeWithFloat(new StringBuilder("LineTo(x=").append(endX).append(", y="), endY, ')');
    }
}
