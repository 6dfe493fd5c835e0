/*
 * Writes one boolean into private preferences and returns the Boolean that commit gives back; both
 * invoke arguments are ignored.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function2;

/**
 * The settings saver's diagnostic write (run on the IO dispatcher): stores the diagnostic-logging
 * flag in the {@code diagnostics} preferences of the registry's context. Returns whether it was committed.
 */
public final class DiagnosticWriteTask implements Function2<Object, Object, Object> {
    public final ServiceRegistry registry;
    public final boolean enabled;

    public DiagnosticWriteTask(ServiceRegistry registry, boolean enabled, Object completion) {
        this.registry = registry;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // registry.host must be a Context, or the cast throws ClassCastException.
        Context context = (Context) registry.host;
        // Mode 0 is Context.MODE_PRIVATE. commit writes synchronously and returns false when the
        // write fails.
        return context.getSharedPreferences("diagnostics", 0).edit().putBoolean("diagnostic_logging", enabled).commit();
    }
}
