/*
 * Keeps a table of keyed values per node: provide stores into it and l reads from it, both
 * synchronized on the class, so concurrent callers share one consistent map.
 */
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

/** Values provided to nodes under keys. */
public final class AppUtils {
    private AppUtils() {
    }

    /**
     * Weakly keyed by node, so a node's values are dropped once nothing else references it; the
     * inner HashMaps are guarded only by the class lock.
     */
    private static final Map<Object, Map<Object, Object>> provided = new WeakHashMap<>();

    /** The value provided to a node under a key (Compose's currentValueOf), or null. */
    public static synchronized Object l(Object node, Object key) {
        Map<Object, Object> values = provided.get(node);
        return values == null ? null : values.get(key);
    }

    /** Provides a value to a node under a key (what l reads). */
    public static synchronized void provide(Object node, Object key, Object value) {
        provided.computeIfAbsent(node, n -> new java.util.HashMap<>()).put(key, value);
    }
}
