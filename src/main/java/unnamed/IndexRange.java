/*
 * Immutable int progression that iterates through IndexIterator2; the sign of step picks the
 * direction, and a zero step is rejected.
 */
package unnamed;

import java.util.Iterator;

/**
 * A progression of ints from {@code first} to {@code last} (inclusive) by {@code step}, as the
 * layout and settings code use for character and word ranges.
 */
public class IndexRange implements Iterable {
    /**
     * 1..0 with step 1 holds no value.
     */
    public static final IndexRange EMPTY = new IndexRange(1, 0, 1);

    public final int first;
    public final int last;
    public final int step;

    public IndexRange(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.last = last;
        this.step = step;
    }

    /** True when the progression holds no value. */
    public boolean isEmpty() {
        return this.step > 0 ? this.first > this.last : this.first < this.last;
    }

    @Override
    public Iterator iterator() {
        return new IndexIterator2(this.first, this.last, this.step);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IndexRange)) {
            return false;
        }
        IndexRange o = (IndexRange) other;
        // Every empty range equals every other, whatever its bounds: 5..1 step 1 equals 1..0 step
        // 1, and hashCode returns -1 for all of them to match.
        return (isEmpty() && o.isEmpty()) || (this.first == o.first && this.last == o.last && this.step == o.step);
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : (31 * (31 * this.first + this.last) + this.step);
    }

    @Override
    public String toString() {
        // A negative step prints in downTo form with the step's magnitude: (10, 1, -3) gives "10
        // downTo 1 step 3".
        return this.step > 0 ? this.first + ".." + this.last + " step " + this.step
                : this.first + " downTo " + this.last + " step " + -this.step;
    }
}
