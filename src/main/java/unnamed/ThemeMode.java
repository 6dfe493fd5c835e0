package unnamed;

/** Light or dark look of the settings app; SYSTEM follows the device's night mode. */
public enum ThemeMode {
    SYSTEM,
    LIGHT,
    DARK
}
