/*
 * Maps capability names from a report to CapabilityItem values, and names the two items that a
 * verified profile needs.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Capability names as SystemUI reports them, and the ones a protocol 1 report must hold to count
 * as a verified profile: the AOD surface and its host container, without which nothing is drawn.
 */
public final class KnownCapabilities {
    /**
     * setOf over an array keeps insertion order, so iterating required yields AOD_SURFACE and then
     * AOD_HOST.
     */
    public static final Set<CapabilityItem> required =
            kotlin.collections.SetsKt.setOf(new CapabilityItem[] {CapabilityItem.AOD_SURFACE, CapabilityItem.AOD_HOST});

    private KnownCapabilities() {
    }

    /** The known capabilities among {@code names}, in report order; unknown names are dropped. */
    public static Set<CapabilityItem> fromNames(List<String> names) {
        LinkedHashSet<CapabilityItem> result = new LinkedHashSet<>();
        for (String name : names) {
            for (CapabilityItem item : CapabilityItem.values()) {
                // Matching is exact and case-sensitive against the constant name; a duplicate name
                // adds nothing and keeps its first position, e.g. [AOD_HOST, X, AOD_HOST] gives
                // [AOD_HOST].
                if (item.name().equals(name)) {
                    result.add(item);
                    break;
                }
            }
        }
        return result;
    }
}
