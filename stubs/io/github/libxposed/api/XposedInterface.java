// Stand-in for the libxposed API (io.github.libxposed.api.XposedInterface), which no registry here
// serves. Only the members the module calls. Written from the module's callers.
package io.github.libxposed.api;

import java.lang.reflect.Executable;
import java.util.List;

/**
 * What the framework offers a module: hooking, deoptimizing and logging.
 */
public interface XposedInterface {

    /** Starts a hook on {@code origin}; the hook is live once {@link HookBuilder#intercept} returns. */
    HookBuilder hook(Executable origin);

    /** Asks the runtime to stop inlining {@code origin}, so every caller reaches the hook. */
    boolean deoptimize(Executable origin);

    void log(int priority, String tag, String msg);

    void log(int priority, String tag, String msg, Throwable tr);

    /** Runs around a hooked call; {@link Chain#proceed()} calls the next hooker or the original. */
    interface Hooker {
        Object intercept(Chain chain);
    }

    /** One hooked call as a hooker sees it. */
    interface Chain {
        Executable getExecutable();

        Object getThisObject();

        List<Object> getArgs();

        /** Calls on with the current arguments. */
        Object proceed();

        /** Calls on with replaced arguments. */
        Object proceed(Object[] args);
    }

    /** A live hook. */
    interface HookHandle {
        Executable getExecutable();

        void unhook();
    }

    /** What happens when a hooker itself throws. */
    enum ExceptionMode {
        /** The hooker's exception is logged and the call goes on as if the hooker were absent. */
        PROTECTIVE,
        /** The hooker's exception reaches the caller. */
        PASSTHROUGH
    }

    interface HookBuilder {
        HookBuilder setId(String id);

        HookBuilder setExceptionMode(ExceptionMode mode);

        HookHandle intercept(Hooker hooker);
    }
}
