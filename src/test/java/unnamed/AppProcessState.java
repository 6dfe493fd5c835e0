/*
 * Static helpers that tests call to undo process-wide state between tests. forgetSavedSettings
 * nulls SurfaceCustomizer's cached preferences and settings and clears its validity flag.
 * unregisterCallbacks empties the bridge's callback list, and ignoringListener returns a
 * SessionListener whose methods do nothing.
 */
package unnamed;

/**
 * Puts back the app process's shared state that a test leaves behind: Robolectric gives each test a
 * new application, while static fields live on across the tests of one sandbox.
 */
public final class AppProcessState {
    private AppProcessState() {
    }

    /** The settings the app process read and cached (they belong to the test's application). */
    public static void forgetSavedSettings() {
        SurfaceCustomizer.Companion.setAodPreferences(null);
        SurfaceCustomizer.Companion.setAodSettingsCache(null);
        SurfaceCustomizer.Companion.setCacheValid(false);
    }

    /** The SystemUI callbacks that the test registered with the bridge. */
    public static void unregisterCallbacks() {
        // The bridge's lock is held so the count and the item read both come from the same state
        // of the list.
        synchronized (AodStateBridge.lock) {
            while (AodStateBridge.callbacks.getRegisteredCallbackCount() > 0) {
                // Item 0 is always the one removed and the count is read again each time, because
                // unregistering shifts the remaining items down.
                AodStateBridge.callbacks.unregister(AodStateBridge.callbacks.getRegisteredCallbackItem(0));
            }
        }
    }

    /** A module session listener that ignores what the binder hands it (a test that only attaches). */
    public static SessionListener ignoringListener() {
        return new SessionListener() {
            @Override
            public void onCustomization(CompiledCustomization customization) {
            }

            @Override
            public void onProjection(LyricSnapshot projection) {
            }

            @Override
            public void onProjectionExpired() {
            }
        };
    }
}
