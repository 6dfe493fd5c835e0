package unnamed;

import android.util.Log;

import io.github.libxposed.api.XposedModule;

/**
 * Shared holder: the module's logger (tag "HyperGlow", message "[area] text", written to logcat and
 * to the framework log of {@link #module} once the module is loaded). Append members only.
 */
public final class Logger {
    private Logger() {
    }

    /** The loaded module inside SystemUI; null in the app process. */
    public static volatile XposedModule module;

    /** Debug-level line. */
    public static void log(String area, String message) {
        write(Log.DEBUG, area, message);
    }

    public static void info(String area, String message) {
        write(Log.INFO, area, message);
    }

    static void write(int priority, String area, String message) {
        String line = "[" + area + "] " + message;
        Log.println(priority, "HyperGlow", line);
        XposedModule current = module;
        if (current != null) {
            current.log(priority, "HyperGlow", line);
        }
    }
}
