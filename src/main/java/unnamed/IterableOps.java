/*
 * Static wrappers over Kotlin's CollectionsKt extension functions, so Java code can call them with
 * plain arguments.
 */
package unnamed;

/** Small helpers shared by several files. */
public final class IterableOps {
    private IterableOps() {
    }

    /** A lazy sequence over the elements. */
    public static kotlin.sequences.Sequence asSequence(Iterable items) {
        return kotlin.collections.CollectionsKt.asSequence(items);
    }

    /** The first element, or null for an empty list. */
    public static Object firstOrNull(java.util.List items) {
        return kotlin.collections.CollectionsKt.firstOrNull(items);
    }

    /** Kotlin's joinToString; {@code mask} marks the defaulted parameters as Kotlin passes them. */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int mask) {
        // Each mask bit swaps in Kotlin's default: 1 gives separator ", ", 2 an empty prefix, 4 an
        // empty postfix, and 32 no transform. Limit and truncated stay -1 and "..." whatever the
        // mask holds. Example: mask 6 keeps the given separator but drops prefix and postfix.
        return kotlin.collections.CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...",
                (mask & 32) != 0 ? null : transform);
    }
}
