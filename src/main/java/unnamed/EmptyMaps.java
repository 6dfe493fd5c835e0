/*
 * Exposes Kotlin's empty map under two static names that point at the same read-only object.
 */
package unnamed;

/**
 * Small helpers shared by several files.
 */
public final class EmptyMaps {
    private EmptyMaps() {
    }

    /** The shared empty map. */
    public static final java.util.Map INSTANCE = kotlin.collections.MapsKt.emptyMap();

    /** Same object as {@link #INSTANCE}. */
    public static final java.util.Map EMPTY = INSTANCE;
}
