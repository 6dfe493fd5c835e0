/*
 * Copies ProbeName.entries into a Set once, when the class initializes, and keeps their
 * declaration order.
 */
package unnamed;

import java.util.Set;

/** The probe names the app knows, as a set. */
public final class ProbeRegistry {
    public static final Set<ProbeName> entries = kotlin.collections.CollectionsKt.toSet(ProbeName.entries);

    private ProbeRegistry() {
    }
}
