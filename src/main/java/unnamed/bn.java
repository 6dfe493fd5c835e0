package unnamed;

/** A closed float range as the slider reads it: {@code d} is the start, {@code e} the end. */
public final class bn extends FloatBounds {
    public final float d;
    public final float e;

    public bn(float start, float end) {
        super(start, end);
        this.d = start;
        this.e = end;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof bn && ((bn) other).d == d && ((bn) other).e == e;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(d) * 31 + Float.hashCode(e);
    }
}
