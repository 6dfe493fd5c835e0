// Stand-in for the framework side of the libxposed API (what LSPosed does inside the hooked process).
// It cannot rewrite bytecode: it keeps the installed hookers per Executable, and a hookable method
// of a stand-in class (stubs/com/android/...) routes its body through invoke(...), which runs the
// hookers' intercept chain around the original body.
package io.github.libxposed.api;

import java.lang.reflect.Executable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HookBridge {
    private HookBridge() {
    }

    /** The body of a hookable method, called with the (possibly replaced) receiver and arguments. */
    public interface Original {
        Object call(Object thisObject, Object[] args) throws Throwable;
    }

    private static final class Hook implements XposedInterface.HookHandle {
        final Executable origin;
        final String id;
        final XposedInterface.ExceptionMode mode;
        final XposedInterface.Hooker hooker;

        Hook(Executable origin, String id, XposedInterface.ExceptionMode mode, XposedInterface.Hooker hooker) {
            this.origin = origin;
            this.id = id;
            this.mode = mode;
            this.hooker = hooker;
        }

        @Override
        public Executable getExecutable() {
            return origin;
        }

        @Override
        public void unhook() {
            List<Hook> list = HOOKS.get(origin);
            if (list != null) {
                list.remove(this);
            }
        }
    }

    private static final Map<Executable, List<Hook>> HOOKS = new ConcurrentHashMap<>();

    /** The framework object handed to a module's constructor. Log lines go to standard output. */
    public static final XposedInterface FRAMEWORK = new XposedInterface() {
        @Override
        public HookBuilder hook(Executable origin) {
            return new HookBuilder() {
                String id = origin.toString();
                ExceptionMode mode = ExceptionMode.PASSTHROUGH;

                @Override
                public HookBuilder setId(String id) {
                    this.id = id;
                    return this;
                }

                @Override
                public HookBuilder setExceptionMode(ExceptionMode mode) {
                    this.mode = mode;
                    return this;
                }

                @Override
                public HookHandle intercept(Hooker hooker) {
                    Hook hook = new Hook(origin, id, mode, hooker);
                    HOOKS.computeIfAbsent(origin, k -> new CopyOnWriteArrayList<>()).add(hook);
                    return hook;
                }
            };
        }

        @Override
        public boolean deoptimize(Executable origin) {
            // Stand-in classes are never inlined: every call reaches invoke(...).
            return true;
        }

        @Override
        public void log(int priority, String tag, String msg) {
            System.out.println("[xposed " + priority + "] " + tag + ": " + msg);
        }

        @Override
        public void log(int priority, String tag, String msg, Throwable tr) {
            log(priority, tag, msg + " (" + tr + ")");
        }
    };

    /** A declared method of a stand-in class, for its hookable body. */
    public static java.lang.reflect.Method method(Class<?> owner, String name, Class<?>... types) {
        try {
            return owner.getDeclaredMethod(name, types);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A declared constructor of a stand-in class, for its hookable body. */
    public static java.lang.reflect.Constructor<?> constructor(Class<?> owner, Class<?>... types) {
        try {
            return owner.getDeclaredConstructor(types);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The ids of the live hooks, per hooked Executable, in installation order. */
    public static Map<Executable, List<String>> hooks() {
        Map<Executable, List<String>> out = new LinkedHashMap<>();
        HOOKS.forEach((origin, list) -> {
            List<String> ids = new ArrayList<>();
            for (Hook hook : list) {
                ids.add(hook.id);
            }
            if (!ids.isEmpty()) {
                out.put(origin, ids);
            }
        });
        return out;
    }

    /**
     * Runs a call of {@code method} through its hookers, the first installed outermost, and then
     * {@code original}. Without hookers it is a plain call of {@code original}.
     */
    public static Object invoke(Executable method, Object thisObject, Object[] args, Original original) {
        List<Hook> list = HOOKS.get(method);
        Hook[] hooks = list == null ? new Hook[0] : list.toArray(new Hook[0]);
        return new Call(method, thisObject, hooks, 0, args, original).run();
    }

    private static final class Call implements XposedInterface.Chain {
        final Executable method;
        final Object thisObject;
        final Hook[] hooks;
        final int index;
        final Object[] args;
        final Original original;
        boolean proceeded;
        Object result;
        Throwable thrownBelow;

        Call(Executable method, Object thisObject, Hook[] hooks, int index, Object[] args, Original original) {
            this.method = method;
            this.thisObject = thisObject;
            this.hooks = hooks;
            this.index = index;
            this.args = args;
            this.original = original;
        }

        Object run() {
            if (index >= hooks.length) {
                try {
                    return original.call(thisObject, args);
                } catch (Throwable t) {
                    throw HookBridge.<RuntimeException>sneaky(t);
                }
            }
            Hook hook = hooks[index];
            try {
                return hook.hooker.intercept(this);
            } catch (Throwable t) {
                // An exception of the original or of a later hooker always reaches the caller.
                if (t == thrownBelow || hook.mode != XposedInterface.ExceptionMode.PROTECTIVE) {
                    throw HookBridge.<RuntimeException>sneaky(t);
                }
                FRAMEWORK.log(6, "HookBridge", "hooker " + hook.id + " failed; call goes on without it", t);
                return proceeded ? result : proceed();
            }
        }

        @Override
        public Executable getExecutable() {
            return method;
        }

        @Override
        public Object getThisObject() {
            return thisObject;
        }

        @Override
        public List<Object> getArgs() {
            return Collections.unmodifiableList(Arrays.asList(args));
        }

        @Override
        public Object proceed() {
            return proceed(args);
        }

        @Override
        public Object proceed(Object[] newArgs) {
            proceeded = true;
            try {
                result = new Call(method, thisObject, hooks, index + 1, newArgs.clone(), original).run();
                return result;
            } catch (Throwable t) {
                thrownBelow = t;
                throw t;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
