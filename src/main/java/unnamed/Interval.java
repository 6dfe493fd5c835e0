/*
 * Mutable pair of int bounds with value equality on both ends; the no-argument constructor leaves
 * the span at (0, 0).
 */
package unnamed;

public final class Interval {
    public int start;
    public int end;

    public Interval() {
    }

    public Interval(int start, int end) {
        this.start = start;
        this.end = end;
    }

    /** The span's length, end minus start (negative for an inverted span). */
    public final int length() {
        return this.end - this.start;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Interval)) {
            return false;
        }
        Interval interval = (Interval) obj;
        if (this.start != interval.start) {
            return false;
        }
        return this.end == interval.end;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times start plus end, so Interval(2, 5) hashes to 67.
        return Integer.hashCode(this.end) + (Integer.hashCode(this.start) * 31);
    }

    @Override
    public final String toString() {
        // Renders as Interval(start=2, end=5), with appendLast writing the end value and the
        // closing parenthesis.
        return HashUtils.appendLast(new StringBuilder("Interval(start=").append(this.start).append(", end="), this.end, ')');
    }
}
