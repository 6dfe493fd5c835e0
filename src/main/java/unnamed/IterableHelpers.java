package unnamed;

/**
 * Shared holder of Kotlin collection helpers under the name several files call. Append members only.
 */
public final class IterableHelpers {
    private IterableHelpers() {
    }

    /** The size of a collection, or the default for other iterables (a list capacity hint). */
    public static int capacityFor(Iterable items, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
