/*
 * Maps a stored capability report to the single status the status card shows.
 */
package unnamed;

/**
 * What the status card says about SystemUI's compatibility: no report stored yet, or the runtime
 * profile state of the stored report (the ProfileState values, in their order, after
 * NO_SYSTEM_UI_REPORT). A report with an unknown profile shows how many features are available.
 */
public enum SystemUiReportStatus {
    NO_SYSTEM_UI_REPORT,
    UNKNOWN_PROFILE,
    UNSUPPORTED_PROFILE,
    VERIFIED_PROFILE,
    VERIFIED_PROFILE_MISSING_SYMBOLS,
    EXPERIMENTAL_ELIGIBLE,
    EXPERIMENTAL_ACTIVE;

    /** The status of a stored report: none when it is not valid, else its profile state. */
    public static SystemUiReportStatus of(StoredCapabilityReport report) {
        if (!report.isValid()) {
            return NO_SYSTEM_UI_REPORT;
        }
        ProfileState state = ProfileState.Companion.fromValue(report.profileState);
        // Relies on this enum listing ProfileState's values in their order right after
        // NO_SYSTEM_UI_REPORT. ProfileState ordinal 0 gives index 1, UNKNOWN_PROFILE, and ordinal
        // 2 gives index 3, VERIFIED_PROFILE. A value that fromValue does not know also gives
        // UNKNOWN_PROFILE.
        return state == null ? UNKNOWN_PROFILE : values()[state.ordinal() + 1];
    }
}
