/*
 * Builds a customization document holding only an AOD profile and saves it through the static
 * ServiceRegistry.saveAodSettings, using a registry whose host is the test application. It then
 * reads the aod_render preferences back. The assertions cover the stored flag, strings and size,
 * the mapping of metadataVisible false to the string hide, and the default lockscreen's enabled
 * flag being written when no lockscreen profile exists.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ServiceRegistry.saveAodSettings writes the AOD profile to aod_render. */
@RunWith(RobolectricTestRunner.class)
public class AodSettingsStoreTest {

    @Test
    public void savesAodProfileAndDefaultLockscreen() {
        Context context = ApplicationProvider.getApplicationContext();
        ServiceRegistry registry = new ServiceRegistry(0);
        // The preferences are read back from this same application context, so the registry's host
        // must be set to it before saving.
        registry.host = context;
        Dimensions aod = DefaultConfig.defaultAod();
        aod.enabled = true;
        aod.secondaryMode = "Translation";
        aod.metadataVisible = false;
        aod.textSizeCustom = 42;
        LinkedHashMap<String, Dimensions> profiles = new LinkedHashMap<>();
        profiles.put("aod", aod);
        // No lockscreen profile: the default one is stored.
        CustomizationDocument document = new CustomizationDocument(2, "id", "name", false, profiles);

        assertTrue(ServiceRegistry.saveAodSettings(registry, document));

        SharedPreferences prefs = context.getSharedPreferences("aod_render", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("aod_enabled", false));
        // The fallback given to getBoolean is the opposite of the expected value, so the assertion
        // passes only if the key was actually written.
        assertEquals(DefaultConfig.defaultLockscreen().enabled, prefs.getBoolean("lockscreen_enabled", !DefaultConfig.defaultLockscreen().enabled));
        assertEquals("Translation", prefs.getString("secondary", null));
        assertEquals("hide", prefs.getString("metadata_visible", null));
        assertEquals(42, prefs.getInt("text_size_custom", 0));
        assertFalse(prefs.contains("unknown"));
    }
}
