/*
 * A wrapper that lets Java call a Kotlin collection helper.
 */
package unnamed;

/**
 * Shared holder of Kotlin collection helpers.
 */
public final class IterableHelpers {
    private IterableHelpers() {
    }

    /** The size of a collection, or the default for other iterables (a list capacity hint). */
    public static int capacityFor(Iterable items, int defaultSize) {
        // Example: a three-element list gives 3 whatever the default, and an iterable that is not
        // a Collection gives defaultSize without being walked.
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
