package unnamed;

import io.github.libxposed.api.XposedModule;

/**
 * The module logger under the name the hook files use; every line goes through {@link Logger}.
 */
public final class HookLogger {
    private HookLogger() {
    }

    /** The loaded module; set together with {@link Logger#module}. */
    public static volatile XposedModule module;

    public static void log(String area, String message) {
        Logger.log(area, message);
    }

    public static void debug(String area, String message) {
        Logger.log(area, message);
    }

    public static void info(String area, String message) {
        Logger.info(area, message);
    }
}
