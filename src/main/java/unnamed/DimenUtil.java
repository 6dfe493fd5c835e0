package unnamed;

import androidx.compose.runtime.internal.ThreadMap;

/** Shared holder under the name several files call. Append members only. */
public final class DimenUtil {
    private DimenUtil() {
    }

    /** The Compose runtime's empty per-thread value table. */
    public static final ThreadMap EMPTY = new ThreadMap(0, new long[0], new Object[0]);

    /** A read-only list of the given items, in order (kotlin's listOf). */
    public static java.util.List listOf(Object[] items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }
}
