/*
 * Subclasses keep hasMore current and hand out values through nextInt, which avoids boxing each
 * value.
 */
package unnamed;

import java.util.Iterator;

/** An iterator over ints (Kotlin's IntIterator); {@code hasMore} is true while a value is left. */
public abstract class IntIterator implements Iterator {
    public boolean hasMore;

    /** The next value, unboxed. */
    public abstract int nextInt();
}
