/*
 * Static wrappers over Kotlin's CollectionsKt look-ups that return null instead of throwing.
 */
package unnamed;

import java.util.List;

/**
 * Shared holder of list look-ups (Kotlin's CollectionsKt ones).
 *
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** The first element, or null for an empty list. */
    public static Object firstOrNull(List list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    /** The element at index, or null when the list is shorter. */
    public static Object getOrNull(int index, List list) {
        // The parameter order is swapped relative to CollectionsKt (index first here, list first
        // there); a negative index also yields null.
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }
}
