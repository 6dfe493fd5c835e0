package unnamed;

/** Shared holder of small helpers called under this name (append members only). */
public final class hn {
    private hn() {
    }

    /** Kotlin's toList: a copy of the elements, so the caller may iterate while the source changes. */
    public static java.util.List H0(Iterable iterable) {
        return kotlin.collections.CollectionsKt.toList(iterable);
    }
}
