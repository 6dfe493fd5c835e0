/*
 * A process-wide singleton keeps three maps keyed by event name, all updated under the object's
 * lock so count never sees a half-done mark. LinkedHashMap keeps events in the order each was
 * first marked.
 */
package unnamed;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Marks hooked SystemUI calls by event name: how often each was seen, and when and on which
 * object last, for the diagnostics.
 */
public final class HookTrace {
    public static final HookTrace INSTANCE = new HookTrace();

    private final Map<String, Long> counts = new LinkedHashMap<>();
    private final Map<String, Long> lastAt = new LinkedHashMap<>();
    private final Map<String, String> lastTarget = new LinkedHashMap<>();

    private HookTrace() {
    }

    public synchronized void mark(Object target, String event) {
        counts.merge(event, 1L, Long::sum);
        lastAt.put(event, SystemClock.elapsedRealtime());
        // The identity hash names the target instead of its toString or hashCode, so marking never
        // runs the hooked object's own code.
        lastTarget.put(event, target == null ? "null" : target.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(target)));
    }

    /**
     * An event never marked counts 0.
     */
    public synchronized long count(String event) {
        Long count = counts.get(event);
        return count == null ? 0L : count;
    }
}
