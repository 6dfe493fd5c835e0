/*
 * Process-wide registry that installs Xposed hooks and keeps their handles by id in a shared
 * static map. hook deoptimizes the target, installs the interceptor with protective exception
 * mode, and replaces any earlier handle registered under the same id. Both methods synchronize on
 * the single instance, so reads of the counter and updates to the map are serialized.
 */
package unnamed;

import io.github.libxposed.api.XposedInterface;
import io.github.libxposed.api.XposedModule;

import java.lang.reflect.Executable;
import java.util.LinkedHashMap;

public final class HookRegistry {
    public static final HookRegistry INSTANCE = new HookRegistry();
    public static long counter = 0L;
    public static final LinkedHashMap handles = new LinkedHashMap();
    public final HookScheduler scheduler = new HookScheduler();

    public final synchronized long getCounter() {
        long j;
        j = counter;
        return j;
    }

    public final synchronized XposedInterface.HookHandle hook(XposedModule xposedModule, String clsName, Executable origin, XposedInterface.Hooker hooker) {
        XposedInterface.HookHandle hook;
        // These getClass calls throw NullPointerException early on a null module or hooker.
        xposedModule.getClass();
        hooker.getClass();
        // The id is derived from the class name and the executable, so hooking the same pair twice
        // yields the same id and triggers the replacement below.
        String hookerId = StateUtils.hookId(clsName, origin);
        // Deoptimizing first means that callers which had the method compiled or inlined still go
        // through the hook.
        xposedModule.deoptimize(origin);
        hook = xposedModule.hook(origin).setId(hookerId)
                .setExceptionMode(XposedInterface.ExceptionMode.PROTECTIVE).intercept(hooker);
        hook.getClass();
        LinkedHashMap linkedHashMapHandles = handles;
        // a previous hook registered under the same id is replaced
        XposedInterface.HookHandle found = (XposedInterface.HookHandle) linkedHashMapHandles.remove(hookerId);
        if (found != null) {
            // A failure while unhooking the old handle is reported and swallowed, so the new
            // handle is still stored and returned.
            try {
                found.unhook();
            } catch (Throwable th) {
                MathUtils.reportError(th);
            }
        }
        // Because the old entry was removed first, the id moves to the end of the map's insertion
        // order.
        linkedHashMapHandles.put(hookerId, hook);
        return hook;
    }
}
