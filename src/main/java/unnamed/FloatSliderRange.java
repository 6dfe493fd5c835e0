/*
 * Float range whose bounds are also kept as d and e, so slider code reads the same values under
 * either name.
 */
package unnamed;

/** A closed float range as the slider reads it: {@code d} is the start, {@code e} the end. */
public final class FloatSliderRange extends FloatBounds {
    public final float d;
    public final float e;

    public FloatSliderRange(float start, float end) {
        super(start, end);
        this.d = start;
        this.e = end;
    }

    @Override
    public boolean equals(Object other) {
        // Compares only d and e with ==, and the hash below combines them as 31*hash(d)+hash(e).
        return other instanceof FloatSliderRange && ((FloatSliderRange) other).d == d && ((FloatSliderRange) other).e == e;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(d) * 31 + Float.hashCode(e);
    }
}
