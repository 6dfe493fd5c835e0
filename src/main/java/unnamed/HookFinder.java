/*
 * Resolves a method named by a MethodSpec in a class loaded through the given loader. It walks
 * from that class up through its superclasses and matches parameter types by class name. A match
 * is made accessible before it is returned, so private members can be invoked too. Lookup failures
 * never throw out of here: every failure ends in one log line under group and a null result.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * Finds a hook point of SystemUI by name in a class loader. A missing class or method is logged
 * under the hook group and gives null, so the caller skips that hook.
 */
public final class HookFinder {
    private HookFinder() {
    }

    /**
     * Class.forName with initialize false loads the class without running its static initializers.
     */
    public static Method findMethod(ClassLoader loader, String group, MethodSpec spec) {
        try {
            // Methods declared by a superclass count too, the nearest first.
            for (Class<?> type = Class.forName(spec.className, false, loader); type != null; type = type.getSuperclass()) {
                for (Method method : type.getDeclaredMethods()) {
                    if (method.getName().equals(spec.methodName) && matches(method, spec)) {
                        method.setAccessible(true);
                        return method;
                    }
                }
            }
        } catch (ClassNotFoundException | LinkageError e) {
            // the class is not in this loader
        }
        Logger.log(group, "Hook point missing: " + spec);
        return null;
    }

    private static boolean matches(Method method, MethodSpec spec) {
        // A null list accepts any overload, so whichever one getDeclaredMethods lists first wins.
        if (spec.parameterTypes == null) {
            return true;
        }
        Class<?>[] types = method.getParameterTypes();
        if (types.length != spec.parameterTypes.size()) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            // Names use Class.getName form, e.g. "int", "android.view.View", or "[I" for int[].
            if (!types[i].getName().equals(spec.parameterTypes.get(i))) {
                return false;
            }
        }
        return true;
    }
}
