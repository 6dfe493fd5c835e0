package unnamed;

import java.util.List;

/**
 * Shared holder of small helpers that several files call under this name. Append members only.
 */
public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    /** Index of the last element, -1 for an empty list. */
    public static int lastIndex(List list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }

    /** Throws the ArithmeticException Kotlin raises when an element index overflows. */
    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
