// Stand-in for the libxposed API (io.github.libxposed.api.XposedModule), the base class of a module's
// entry class. It hands every XposedInterface call on to the framework object it was created with.
package io.github.libxposed.api;

import java.lang.reflect.Executable;

/**
 * Base of a module entry class; the framework creates it with its own {@link XposedInterface}.
 */
public abstract class XposedModule implements XposedInterface, XposedModuleInterface {
    private final XposedInterface base;

    public XposedModule(XposedInterface base, ModuleLoadedParam param) {
        this.base = base;
    }

    @Override
    public HookBuilder hook(Executable origin) {
        return base.hook(origin);
    }

    @Override
    public boolean deoptimize(Executable origin) {
        return base.deoptimize(origin);
    }

    @Override
    public void log(int priority, String tag, String msg) {
        base.log(priority, tag, msg);
    }

    @Override
    public void log(int priority, String tag, String msg, Throwable tr) {
        base.log(priority, tag, msg, tr);
    }
}
