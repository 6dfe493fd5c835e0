/*
 * Holds one int and offers two static helpers that always throw: an IndexOutOfBoundsException
 * whose message joins prefix, index, middle, size and ").", and a NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class RangeChecks {

    public final int value;

    public RangeChecks(int value) {
        this.value = value;
    }

    public static void throwIndexOutOfBounds(int index, int size, Object middle, String prefix) {
        throw new IndexOutOfBoundsException(
            new StringBuilder(prefix).append(index).append(middle).append(size).append((Object) ").").toString()
        );
    }

    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }
}
