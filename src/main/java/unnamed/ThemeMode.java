/*
 * Three fixed modes. entries wraps values() once when the class loads, so callers get the list
 * without a new array on each call.
 */
package unnamed;

/** Light or dark look of the settings app; SYSTEM follows the device's night mode. */
public enum ThemeMode {
    SYSTEM,
    LIGHT,
    DARK;

    /** The modes in declaration order, as Kotlin's enum entries (the theme choice lists them). */
    public static final kotlin.enums.EnumEntries<ThemeMode> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
