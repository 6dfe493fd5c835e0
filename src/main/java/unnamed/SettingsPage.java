package unnamed;

/** The pages of the settings app, in the order of the floating navigation bar. */
public enum SettingsPage {
    /** Status card, lyrics source and links. */
    OVERVIEW,
    /** AOD and lockscreen display settings. */
    DISPLAY,
    /** Surface customization editor. */
    CUSTOMIZE,
    /** Advanced settings, backup, diagnostics and about. */
    SETTINGS
}
