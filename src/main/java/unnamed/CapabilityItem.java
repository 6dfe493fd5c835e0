/*
 * Enum of host capabilities; name() gives the text that a report uses and that the formatter
 * prints.
 */
package unnamed;

/**
 * The features SystemUI reports it can host. A report names them; unknown names are dropped.
 */
public enum CapabilityItem {
    AOD_SURFACE,
    AOD_HOST,
    AOD_POSITION,
    AOD_LIFETIME,
    AOD_WAKE,
    LOCKSCREEN_HOST,
    LOCKSCREEN_CONTROLLER,
    LOCKSCREEN_GEOMETRY,
    LINKAGE,
    RAISE_TO_AOD,
    LOCKSCREEN_EDITOR_GESTURE,
    FULL_AOD;

    /**
     * entries is a list over values() in declaration order, built once when the enum initialises.
     */
    public static final kotlin.collections.AbstractList<CapabilityItem> entries =
            (kotlin.collections.AbstractList<CapabilityItem>) kotlin.enums.EnumEntriesKt.enumEntries(values());
}
