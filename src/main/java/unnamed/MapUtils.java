/*
 * capacity delegates to Kotlin's mapCapacity, so callers sizing a HashMap get the same value
 * Kotlin's own map builders use.
 */
package unnamed;

/**
 * Small helpers shared by several files.
 */
public final class MapUtils {
    private MapUtils() {
    }

    /** A HashMap capacity that holds {@code expectedSize} entries without rehashing. */
    public static int capacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
