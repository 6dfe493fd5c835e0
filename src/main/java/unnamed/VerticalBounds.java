/*
 * An immutable pair of floats with value equality that compares both floats through Float.compare.
 */
package unnamed;

/** Top and bottom of drawn content, in view pixels. */
public final class VerticalBounds {
    public final float top;
    public final float bottom;

    public VerticalBounds(float top, float bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object other) {
        // Unlike ==, Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f,
        // which keeps equals consistent with Float.hashCode.
        return other instanceof VerticalBounds && Float.compare(this.top, ((VerticalBounds) other).top) == 0
                && Float.compare(this.bottom, ((VerticalBounds) other).bottom) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.top) * 31 + Float.hashCode(this.bottom);
    }

    @Override
    public String toString() {
        return "VerticalBounds(top=" + this.top + ", bottom=" + this.bottom + ")";
    }
}
