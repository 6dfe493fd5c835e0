/*
 * Static helpers for Java callers: a shared empty ThreadMap, plus thin wrappers over Kotlin's list
 * builders and Compose's composableLambda.
 */
package unnamed;

import androidx.compose.runtime.internal.ThreadMap;

/** Shared dimension helpers. */
public final class DimenUtil {
    private DimenUtil() {
    }

    /** The Compose runtime's empty per-thread value table. */
    public static final ThreadMap EMPTY = new ThreadMap(0, new long[0], new Object[0]);

    /** A read-only list of the given items, in order (kotlin's listOf). */
    public static java.util.List listOf(Object[] items) {
        // An empty array gives Kotlin's empty list.
        return kotlin.collections.CollectionsKt.listOf(items);
    }

    /**
     * The composable lambda of block at key in the running composition (Compose's composableLambda,
     * tracked), kept across recompositions and updated to the latest block.
     */
    public static Object composableLambda(int key, Object block, ComposerHandle composer) {
        // The key must be stable and unique within the enclosing group, because the lambda
        // instance is remembered under it. composer.composer is the raw Composer that the handle
        // wraps.
        return androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer.composer, key, true, block);
    }

    /** A new mutable list holding {@code items} (Kotlin's mutableListOf); callers add to it later. */
    public static java.util.List asList(Object[] items) {
        // An empty array gives an empty list that callers can still add to.
        return kotlin.collections.CollectionsKt.mutableListOf(items);
    }
}
