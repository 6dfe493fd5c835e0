package unnamed;

/**
 * Shared holder of small helpers that several files call under this name. Append members only.
 */
public final class MapUtils {
    private MapUtils() {
    }

    /** A HashMap capacity that holds {@code expectedSize} entries without rehashing. */
    public static int capacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
