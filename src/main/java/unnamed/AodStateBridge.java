/*
 * Holds the SystemUI callbacks and broadcasts configuration and state to them.
 * publishCustomization reads the saved customization and settings, builds the protocol 3 Bundle
 * and hands it to publishConfiguration, which stores a copy and sends a copy to each callback.
 * publishState stores the state and passes its envelope to sendState, which encodes it for each
 * callback. The first publishCustomization call that has a context starts a preference watch on
 * aod_render and diagnostics, which reruns the publish on the main thread after either one
 * changes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteCallbackList;

/**
 * App-side bridge state: the SystemUI callbacks registered through AodLyricBinder, and the last
 * configuration and AOD state, which are replayed to each new callback and sent to all callbacks
 * when they change. Everything is guarded by {@link #lock}.
 */
public final class AodStateBridge {
    public static final AodStateBridge INSTANCE = new AodStateBridge();
    /**
     * The lock is the singleton itself, so any code synchronizing on INSTANCE shares it.
     */
    public static final Object lock = INSTANCE;
    public static final RemoteCallbackList<ICallback> callbacks = new RemoteCallbackList<>();
    public static Bundle configuration;
    public static AodStatePublication state;
    /** The context the customization was last published from, and its settings being watched. */
    private static Context publishContext;
    private static SharedPreferences watchedSettings;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Runnable republish = () -> publishCustomization(publishContext);
    /** Held here: preferences keep their listeners weakly. Runs after every listener saw the change. */
    private static final SharedPreferences.OnSharedPreferenceChangeListener settingsChanged = (prefs, key) -> {
        // Removing the pending republish before posting collapses a burst of preference writes
        // into a single republish.
        handler.removeCallbacks(republish);
        handler.post(republish);
    };

    private AodStateBridge() {
    }

    /** Stores the configuration payload and sends a copy of it to every callback. */
    public static void publishConfiguration(Bundle bundle) {
        synchronized (lock) {
            // Stored as a copy, so later changes to the caller's Bundle do not alter what is
            // replayed. Each callback also gets its own copy.
            configuration = new Bundle(bundle);
            // beginBroadcast and finishBroadcast must pair and cannot nest. The finally block
            // pairs them, and the lock keeps two broadcasts from overlapping. A failing callback
            // is logged and the loop moves on to the next one.
            int count = callbacks.beginBroadcast();
            try {
                for (int i = 0; i < count; i++) {
                    try {
                        callbacks.getBroadcastItem(i).onConfigChanged(new Bundle(bundle));
                    } catch (Exception e) {
                        Coroutines.logError("AodStateBridge", "Configuration delivery failed", e);
                    }
                }
            } finally {
                callbacks.finishBroadcast();
            }
        }
    }

    /** Stores the state and sends its encoded envelope to every callback. */
    public static void publishState(AodStatePublication publication) {
        synchronized (lock) {
            state = publication;
            StateSnapshot envelope = StateLookup.snapshotOf(publication);
            // A publication with no envelope is still stored, but nothing is sent.
            if (envelope != null) {
                sendState(envelope);
            }
        }
    }

    /**
     * Compiles the stored customization and publishes it as the protocol 3 configuration payload
     * (userId, revision, hash and the compiled JSON). A document that compiles without a hash is
     * not sent, since SystemUI rejects it. It carries the saved {@code aod_render} settings and the
     * diagnostic logging switch, and is published again when either changes.
     */
    public static void publishCustomization(Context context) {
        SharedPreferences settings = context.getSharedPreferences("aod_render", 0);
        SharedPreferences diagnostics = context.getSharedPreferences("diagnostics", 0);
        // getSharedPreferences returns the same instance for a name within a process, so the
        // listeners are registered only once. The application context is kept so that the posted
        // republish does not hold on to the caller's context.
        if (watchedSettings != settings) {
            publishContext = context.getApplicationContext();
            watchedSettings = settings;
            settings.registerOnSharedPreferenceChangeListener(settingsChanged);
            diagnostics.registerOnSharedPreferenceChangeListener(settingsChanged);
        }
        publishCustomization(SurfaceCustomizer.Companion.getSETTINGS().getCustomization(context),
                SurfaceCustomizer.Companion.getSETTINGS().loadAodSettings(context), diagnostics.getBoolean("diagnostic_logging", false));
    }

    /** Publishes a compiled customization with the given settings as {@link #publishCustomization(Context)} does. */
    public static void publishCustomization(CompiledCustomization customization, AodRenderConfig settings, boolean diagnosticLogging) {
        if (customization.hash.isEmpty()) {
            return;
        }
        CompiledCustomization compiled = DefaultConfig.withSettings(customization, settings, diagnosticLogging);
        Bundle bundle = new Bundle();
        // revision and hash come from the compiled document with the settings merged in, not from
        // the input customization.
        bundle.putInt("protocol", 3);
        bundle.putInt("userId", ActionButton.lineHoldMs());
        bundle.putLong("revision", compiled.revision);
        bundle.putString("hash", compiled.hash);
        bundle.putString("json", DefaultConfig.json.encodeToString(CompiledCustomization.Companion.serializer(), compiled));
        publishConfiguration(bundle);
    }

    /** Sends an encoded state envelope to every callback without storing it (keepalives go straight here). */
    public static void sendState(StateSnapshot envelope) {
        synchronized (lock) {
            int count = callbacks.beginBroadcast();
            // publishState calls this while already holding the lock. Java monitors are reentrant,
            // so the nested synchronized block does not block. The envelope is encoded again for
            // each callback.
            try {
                for (int i = 0; i < count; i++) {
                    try {
                        callbacks.getBroadcastItem(i).onStateChanged(ActionButton.encodeState(envelope));
                    } catch (Exception e) {
                        Coroutines.logError("AodStateBridge", "State delivery failed", e);
                    }
                }
            } finally {
                callbacks.finishBroadcast();
            }
        }
    }
}
