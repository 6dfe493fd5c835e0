/*
 * Sixteen fixed constants. entries wraps values() once in Kotlin's EnumEntries, cast to
 * AbstractList, so callers get a read-only list in declaration order.
 */
package unnamed;

/**
 * The SystemUI hook points the module probes for; a protocol 2 capability report names them and
 * says which were found.
 */
public enum ProbeName {
    /**
     * Declaration order fixes each ordinal and each position in entries, so inserting a constant
     * shifts every constant after it.
     */
    AOD_SURFACE_LIFECYCLE,
    AOD_HOST_CONTAINER,
    AOD_POSITION_UPDATE,
    AOD_POSITION_TARGET,
    AOD_LIFETIME_POLICY,
    AOD_WAKE_SEAM,
    LOCKSCREEN_SECTION_LIFECYCLE,
    LOCKSCREEN_CONTROLLER,
    LOCKSCREEN_HOST_CONTAINER,
    LOCKSCREEN_CLOCK_GEOMETRY,
    LINKAGE_DIRECTION,
    LINKAGE_GEOMETRY,
    RAISE_TO_AOD,
    LOCKSCREEN_EDITOR_GESTURE,
    FULL_AOD,
    VIDEO_DEPTH;

    public static final kotlin.collections.AbstractList<ProbeName> entries =
            (kotlin.collections.AbstractList<ProbeName>) kotlin.enums.EnumEntriesKt.enumEntries(values());
}
