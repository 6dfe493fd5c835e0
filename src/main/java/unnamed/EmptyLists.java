package unnamed;

/**
 * Shared holder of small helpers that several files call under this name. Append members only.
 */
public final class EmptyLists {
    private EmptyLists() {
    }

    /** The shared empty list. */
    public static final java.util.List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    /** Same object as {@link #INSTANCE}. */
    public static final java.util.List EMPTY = INSTANCE;
}
