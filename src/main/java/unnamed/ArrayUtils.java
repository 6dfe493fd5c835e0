/*
 * Forwards to collectionSizeOrDefault: a Collection reports its own size, and any other Iterable
 * yields defaultSize.
 */
package unnamed;

/**
 * Small helpers shared by several files.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** The collection's size, or {@code defaultSize} for an iterable of unknown size. */
    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
