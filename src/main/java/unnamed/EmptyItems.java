/*
 * Exposes Kotlin's singleton empty list through one static field for Java callers.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

/** The shared empty, read-only list (Kotlin's EmptyList). */
public final class EmptyItems {
    public static final List INSTANCE = EmptyList.INSTANCE;

    private EmptyItems() {
    }
}
