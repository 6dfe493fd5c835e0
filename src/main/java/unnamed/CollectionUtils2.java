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

    /** Throws the NoSuchElementException Kotlin's first/min/max raise on an empty collection. */
    public static void throwNoSuchElement() {
        throw new java.util.NoSuchElementException("Collection is empty.");
    }

    /** Throws the ArithmeticException Kotlin raises when a count overflows. */
    public static void throwCountOverflow() {
        kotlin.collections.CollectionsKt.throwCountOverflow();
    }

    /** Kotlin's listOf(vararg): a fixed-size list view of the elements. */
    public static java.util.List listOf(Object[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }

    /** Kotlin's listOf(element): an immutable one-element list. */
    public static java.util.List listOf(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
