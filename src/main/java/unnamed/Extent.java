/*
 * Immutable pair of any two values with value equality, so it can serve as a map key or be
 * compared directly.
 */
package unnamed;

/**
 * Two values taken together (a start and an end, a line and its paint, a text and a flag):
 * the layout code's pair. Equal when both parts are equal.
 */
public final class Extent {
    public final Object first;
    public final Object second;

    public Extent(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Extent)) {
            return false;
        }
        Extent o = (Extent) other;
        return java.util.Objects.equals(this.first, o.first) && java.util.Objects.equals(this.second, o.second);
    }

    @Override
    public int hashCode() {
        // Null parts hash as 0; parts hashing to 2 and 3 give 2*31+3 = 65, and swapped they give
        // 3*31+2 = 95.
        return java.util.Objects.hashCode(this.first) * 31 + java.util.Objects.hashCode(this.second);
    }

    @Override
    public String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
