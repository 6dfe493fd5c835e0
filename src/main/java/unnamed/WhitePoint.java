/*
 * Value type for a white point given by chromaticity x and y, with conversion to an XYZ triple
 * normalised to Y = 1 and value-based equality.
 */
package unnamed;

public final class WhitePoint {
    public final float chromaticityX;
    public final float chromaticityY;

    public WhitePoint(float chromaticityX, float chromaticityY) {
        this.chromaticityX = chromaticityX;
        this.chromaticityY = chromaticityY;
    }

    public final float[] toXyz() {
        float x = this.chromaticityX;
        float y = this.chromaticityY;
        // X = x/y, Y = 1, Z = (1 − x − y)/y; for x = 0.25, y = 0.5 this gives [0.5, 1, 0.5]. A y
        // of 0 yields infinite or NaN components.
        float[] result = new float[]{x / y, 1.0f, ((1.0f - x) - y) / y};
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WhitePoint)) return false;
        WhitePoint that = (WhitePoint) other;
        // Float.compare makes NaN equal itself and 0.0f differ from -0.0f, consistent with
        // Float.hashCode in hashCode.
        if (Float.compare(chromaticityX, that.chromaticityX) != 0) return false;
        if (Float.compare(chromaticityY, that.chromaticityY) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = (Float.hashCode(chromaticityX) * 31);
        result += Float.hashCode(chromaticityY);
        return result;
    }

    @Override
    public final String toString() {
        return HashUtils.closeWithFloat(new StringBuilder("WhitePoint(x=").append(chromaticityX).append(", y="), chromaticityY, ')');
    }
}
