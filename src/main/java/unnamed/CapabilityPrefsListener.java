/*
 * Reacts to a change of any key in the preferences it is registered on by pushing an unchanged
 * copy of the settings through the saver, with true as the second argument.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Listens to the capability report that SystemUI stores in "xiaomi_capabilities". A new report
 * may change which settings SystemUI can apply, so the current settings are marked changed and
 * the saver sends them again.
 */
public final class CapabilityPrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public SettingsAutoSaver saver;
    public Context context;

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // The identity update leaves every value as it is; neither the changed key nor context is
        // looked at.
        saver.updateSetting(settings -> settings, true);
    }
}
