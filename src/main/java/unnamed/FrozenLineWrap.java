/*
 * Pairs a text length with a list of ranges as a value object. Two instances are equal when the
 * lengths match and the lists are equal, and ranges must be non-null for equals and hashCode.
 */
package unnamed;

import java.util.List;

public final class FrozenLineWrap {
    public int textLength;
    public List ranges;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FrozenLineWrap)) {
            return false;
        }
        FrozenLineWrap that = (FrozenLineWrap) other;
        if (this.textLength == that.textLength) {
            return this.ranges.equals(that.ranges);
        }
        return false;
    }

    public final int hashCode() {
        return this.ranges.hashCode() + (Integer.hashCode(this.textLength) * 31);
    }

    public final String toString() {
        return "FrozenLineWrap(textLength=" + this.textLength + ", ranges=" + this.ranges + ')';
    }
}
