package unnamed;

/** Shared holder of small helpers called under this name (append members only). */
public final class in {
    private in() {
    }

    /** Kotlin's collectionSizeOrDefault: the size of a collection, else the default. */
    public static int g0(Iterable iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
