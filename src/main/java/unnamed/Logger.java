/*
 * Static logging plus small app-level helpers. Every leveled log line goes through write, which
 * prefixes the area in brackets and prints to logcat, then also to the framework log once module
 * is set, so assigning module is what turns on the second output. The other methods toggle the
 * launcher alias and recents exclusion, and wrap Compose string lookups and a
 * kotlinx-serialization error.
 */
package unnamed;

import android.util.Log;

import io.github.libxposed.api.XposedModule;

/**
 * Shared holder: the module's logger (tag "HyperGlow", message "[area] text", written to logcat and
 * to the framework log of {@link #module} once the module is loaded).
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
        // Logcat always receives the line, even in processes where module stays null.
        Log.println(priority, "HyperGlow", line);
        // Reads the volatile field once, so the null check and the call use the same module even
        // if another thread reassigns it.
        XposedModule current = module;
        if (current != null) {
            current.log(priority, "HyperGlow", line);
        }
    }

    /** kotlinx-serialization's missing-field error for a generated deserializer (always throws). */
    public static void throwMissingFieldException(int seen, int goldenMask, kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    /** Shows or hides the launcher icon (the launcher alias of the settings activity). */
    public static void applyPrimaryToggle(android.content.Context context, boolean hideLauncherIcon) {
        android.content.ComponentName alias = new android.content.ComponentName(context.getPackageName(),
                "com.eza.hyperglow.ui.LauncherAlias");
        // DISABLED hides the alias, while DEFAULT restores whatever the manifest declares rather
        // than forcing it on. DONT_KILL_APP keeps the running app alive through the change.
        context.getPackageManager().setComponentEnabledSetting(alias,
                hideLauncherIcon ? android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                        : android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                android.content.pm.PackageManager.DONT_KILL_APP);
    }

    /** Keeps the app's tasks out of (or back in) the recents screen. */
    public static void applySecondaryToggle(android.content.Context context, boolean hideFromRecents) {
        android.app.ActivityManager manager = context.getSystemService(android.app.ActivityManager.class);
        // getSystemService may return null; in that case nothing is changed.
        if (manager == null) {
            return;
        }
        // Only tasks that already exist are updated; tasks created later get no flag from this
        // call.
        for (android.app.ActivityManager.AppTask task : manager.getAppTasks()) {
            task.setExcludeFromRecents(hideFromRecents);
        }
    }

    /** In composables (the settings screens): the string resource id, as stringResource(id). */
    public static String T(int id, androidx.compose.runtime.Composer composer) {
        // The trailing 0 passes no change flags to the composable call.
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** An info-level event line, e.g. "[SystemUiProjection] bridge_bind_user=0 source=process". */
    public static void logEvent(String area, String event) {
        // Produces the same output as info; only the name differs.
        write(Log.INFO, area, event);
    }

    public static void logWarning(String area, String message) {
        write(Log.WARN, area, message);
    }

    /** An error line of the bridge client ("[AodLyricClient] ..."), with its cause when there is one. */
    public static void logFailure(String message, Throwable error) {
        // Uses a fixed area and the ERROR level rather than going through write. The throwable
        // goes to both outputs so its stack trace is kept.
        String line = "[AodLyricClient] " + message;
        Log.e("HyperGlow", line, error);
        XposedModule current = module;
        if (current != null) {
            current.log(Log.ERROR, "HyperGlow", line, error);
        }
    }

    /** Warning-level line. */
    public static void warn(String area, String message) {
        // Same output as logWarning.
        write(Log.WARN, area, message);
    }

    /** Debug-level line (as log). */
    public static void debug(String area, String message) {
        write(Log.DEBUG, area, message);
    }

    /** In composables: the string resource id, as stringResource(id). */
    public static String getString(int id, androidx.compose.runtime.Composer composer) {
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** In composables: the string resource id formatted with args, as stringResource(id, *args). */
    public static String getFormattedString(int id, Object[] args, androidx.compose.runtime.Composer composer) {
        // args is passed on as the format arguments of the resource string.
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, args, composer, 0);
    }
}
