/*
 * Precomputes the progression's real final value, then moves nextValue toward it by step. Reaching
 * that value clears hasMore instead of stepping again, so a step past the final value never runs.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks an IndexRange; {@code hasMore} is true while a value is left. */
public final class IndexIterator2 extends IntIterator {
    public final int step;
    public final int finalElement;
    public int nextValue;

    public IndexIterator2(int first, int last, int step) {
        this.step = step;
        this.finalElement = lastElement(first, last, step);
        this.hasMore = step > 0 ? first <= last : first >= last;
        // When empty, nextValue equals finalElement, so the first nextInt finds hasMore false and
        // throws.
        this.nextValue = this.hasMore ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    public int nextInt() {
        int value = this.nextValue;
        if (value == this.finalElement) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }
            this.hasMore = false;
        } else {
            this.nextValue += this.step;
        }
        return value;
    }

    @Override
    public Object next() {
        return Integer.valueOf(nextInt());
    }

    private static int lastElement(int first, int last, int step) {
        if (step > 0 && first < last) {
            // Long arithmetic avoids overflow; e.g. first 1, last 9, step 3 gives 9 - (8 mod 3) =
            // 7, so the values are 1, 4, 7.
            return last - (int) Math.floorMod((long) last - first, (long) step);
        }
        if (step < 0 && first > last) {
            return last + (int) Math.floorMod((long) first - last, -(long) step);
        }
        return last;
    }
}
