/*
 * Static facade over Logger: log and debug both end in Logger.log and info in Logger.info, each
 * with the area passed through as the tag.
 */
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

    /** Two floats packed in one long, the first in the high 32 bits (Compose's packFloats). */
    public static long pack(float first, float second) {
        // The 0xFFFFFFFFL mask stops second's sign bit from spreading into the high half; e.g.
        // pack(1f, 2f) is 0x3F80000040000000. Raw bits keep NaN payloads unchanged.
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }
}
