package unnamed;

/**
 * Shared holder of small helpers that several files call under this name. Append members only.
 */
public final class EmptyMaps {
    private EmptyMaps() {
    }

    /** The shared empty map. */
    public static final java.util.Map INSTANCE = kotlin.collections.MapsKt.emptyMap();

    /** Same object as {@link #INSTANCE}. */
    public static final java.util.Map EMPTY = INSTANCE;
}
