package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

/** Shared members called under this name (several helpers add members here). */
public final class EmptyListHolder {
    /** The shared empty, read-only list (Kotlin's EmptyList). */
    public static final List EMPTY = EmptyList.INSTANCE;

    private EmptyListHolder() {
    }

    /** The same shared empty list as {@link #EMPTY}. */
    public static final List INSTANCE = EmptyList.INSTANCE;
}
