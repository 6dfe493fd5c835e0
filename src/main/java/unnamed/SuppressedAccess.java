/*
 * Finds Throwable's public getSuppressed method once, in the static initializer, by scanning
 * getMethods by name. The field stays null when no such method exists.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * Own copy of the Kotlin standard library's package-private ReflectThrowable: Throwable's
 * getSuppressed found reflectively, or null where the platform lacks it.
 */
public final class SuppressedAccess {
    public static final Method getSuppressedMethod;

    static {
        Method found = null;
        for (Method method : Throwable.class.getMethods()) {
            if (method.getName().equals("getSuppressed")) {
                found = method;
                // Stops at the first method with a matching name.
                break;
            }
        }
        getSuppressedMethod = found;
    }

    private SuppressedAccess() {
    }
}
