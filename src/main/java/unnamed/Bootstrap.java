/*
 * Runs the one-time start: start records the Application, initialises FeatureFlags with it and
 * logs the event.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/**
 * The module's start inside SystemUI, once SystemUI's Application.onCreate has returned: probes
 * the hook points against SystemUI's context (FeatureFlags) once.
 */
public final class Bootstrap {
    /**
     * Main-looper handler for posting work onto the UI thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /** The SystemUI application the module started in; null before. */
    public static volatile Application application;

    private Bootstrap() {
    }

    /**
     * Synchronized and guarded by application, so only the first call initialises; any later call
     * returns at once, even with a different Application.
     */
    public static synchronized void start(Application app) {
        if (application != null) {
            return;
        }
        application = app;
        FeatureFlags.INSTANCE.init(app);
        Logger.info("SystemUiLifecycle", "bootstrap=started");
    }
}
