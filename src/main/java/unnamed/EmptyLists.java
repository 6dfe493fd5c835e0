/*
 * Exposes Kotlin's empty list under two static names that refer to one object, set once at class
 * load.
 */
package unnamed;

/**
 * Small helpers shared by several files.
 */
public final class EmptyLists {
    private EmptyLists() {
    }

    /** The shared empty list. */
    public static final java.util.List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    /** Same object as {@link #INSTANCE}. */
    public static final java.util.List EMPTY = INSTANCE;
}
