/*
 * Reads the stored capability report from shared preferences into an immutable value. read pulls
 * three keys, and isValid tells a stored report apart from the defaults used when nothing has been
 * written.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Set;

/**
 * The capability report that the bridge service stored in the preferences "xiaomi_capabilities"
 * (AodLyricBinder): the capability names SystemUI reported and its runtime profile state.
 */
public final class StoredCapabilityReport {
    /** Names of the reported capabilities (CapabilityItem names). */
    public final Set<String> capabilities;
    /** The ProfileState value, or null when the report has none. */
    public final String profileState;
    /** The report's summary line; null when no report is stored. */
    public final String summary;

    public StoredCapabilityReport(Set<String> capabilities, String profileState, String summary) {
        this.capabilities = capabilities;
        this.profileState = profileState;
        this.summary = summary;
    }

    /** Reads the stored report (an empty, invalid one when SystemUI has not reported yet). */
    public static StoredCapabilityReport read(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = context.getSharedPreferences("xiaomi_capabilities", 0);
        // Missing keys give an empty set and null strings, so a file that was never written yields
        // no capabilities, a null profile state and a null summary.
        Set<String> names = prefs.getStringSet("capabilities", Collections.emptySet());
        return new StoredCapabilityReport(names, prefs.getString("profile_state", null),
                prefs.getString("summary", null));
    }

    /** Whether a report was stored. */
    public boolean isValid() {
        // Validity rests only on summary, so a valid report may still have an empty capability
        // set.
        return summary != null;
    }
}
