/*
 * Single static helper that forwards to Kotlin's collectionSizeOrDefault, giving a size for
 * presizing when one is known.
 */
package unnamed;

/** Small helpers shared by several files. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    /** The collection's size, or {@code defaultSize} for an iterable of unknown size. */
    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
