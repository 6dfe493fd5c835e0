// Stand-in for the libxposed API (io.github.libxposed.api.XposedModuleInterface): the callbacks a
// module receives and their parameters. Only the members the module calls.
package io.github.libxposed.api;

/**
 * Callbacks from the framework to a module.
 */
public interface XposedModuleInterface {

    /** Given to the module's constructor when the module is loaded into a process. */
    interface ModuleLoadedParam {
        String getProcessName();
    }

    /** Given to {@link #onPackageLoaded} when an app package is loaded into the process. */
    interface PackageLoadedParam {
        String getPackageName();

        ClassLoader getClassLoader();
    }

    default void onPackageLoaded(PackageLoadedParam param) {
    }
}
