/*
 * Static helpers that mostly forward to Kotlin's collection functions, so Java callers get the
 * same behaviour. The class also holds a map builder and one lyric-specific check. None of them
 * keeps state; each returns a fresh result, or a view where the Kotlin function does.
 */
package unnamed;

/**
 * Small helpers shared by several files.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The elements as an insertion-ordered set. */
    public static java.util.Set toSet(Iterable items) {
        return kotlin.collections.CollectionsKt.toSet(items);
    }

    /** The elements without repeats, in first-seen order. */
    public static java.util.List distinct(Iterable items) {
        return kotlin.collections.CollectionsKt.distinct(items);
    }

    /** Kotlin's joinToString; {@code mask} marks the defaulted parameters as Kotlin passes them. */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int mask) {
        // Bits 1, 2, 4 and 32 swap in Kotlin's defaults: the ", " separator, an empty prefix and
        // postfix, and no transform. The limit is always -1, so nothing is truncated. Example:
        // mask 3 ignores both separator and prefix and joins [a, b] as "a, b" followed by the
        // given postfix.
        return kotlin.collections.CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...",
                (mask & 32) != 0 ? null : transform);
    }

    /** A LinkedHashMap of the pairs, in order; a later pair replaces an earlier one's value. */
    public static java.util.LinkedHashMap linkedMapOf(Extent[] pairs) {
        // A capacity of twice the pair count avoids rehashing. A repeated key keeps its first
        // position but takes the later value, so (a,1),(b,2),(a,3) gives {a=3, b=2}.
        java.util.LinkedHashMap map = new java.util.LinkedHashMap(pairs.length * 2);
        for (Extent pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /** A read-only list of the one element. */
    public static java.util.List listOf(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    /** The non-null elements, in order. */
    public static java.util.List listOfNotNull(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOfNotNull(elements);
    }

    /**
     * True when a lyric row's ruby readings carry the document's credit text: that row is the
     * credit itself, which is shown on its own after the lyrics, so the row's text is hidden.
     */
    public static boolean isReferenced(SpicyBridgeDocument document, java.util.List readings) {
        // A null document or a null or blank credit gives false before readings is touched;
        // otherwise readings must be non-null. Example: credit "x" with readings ["x"] returns
        // true, hiding that row.
        return document != null && document.responseCredit != null
                && !kotlin.text.StringsKt.isBlank(document.responseCredit) && readings.contains(document.responseCredit);
    }

    /** Kotlin's Iterable.contains: whether the iterable holds the element. */
    public static boolean contains(Iterable iterable, Object element) {
        return kotlin.collections.CollectionsKt.contains(iterable, element);
    }

    /** Kotlin's Iterable.toList: a new list with the elements in iteration order. */
    public static java.util.List toList(Iterable items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }

    /** Kotlin's List.first: the first element; throws NoSuchElementException when empty. */
    public static Object first(java.util.List items) {
        return kotlin.collections.CollectionsKt.first(items);
    }

    /** Kotlin's List.last: the last element; throws NoSuchElementException when empty. */
    public static Object last(java.util.List items) {
        return kotlin.collections.CollectionsKt.last(items);
    }

    /** A copy of the items, safe to iterate while the source changes. */
    public static java.util.List snapshot(Iterable items) {
        // toList copies into a new list, so later changes to the source do not show in the result.
        return toList(items);
    }

    /** Kotlin's firstOrNull on a list: its first element, or null when it is empty. */
    public static Object q0(java.util.List items) {
        return kotlin.collections.CollectionsKt.firstOrNull(items);
    }

    /** The collection's size, or {@code fallback} for an iterable that is not a collection. */
    public static int sizeOrDefault(Iterable items, int fallback) {
        // Unlike collectionSizeOrDefault, this checks instanceof itself: a Set of 3 gives 3, and a
        // plain Iterable gives fallback.
        return items instanceof java.util.Collection ? ((java.util.Collection) items).size() : fallback;
    }
}
