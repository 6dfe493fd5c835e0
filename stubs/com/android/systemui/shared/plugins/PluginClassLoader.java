// Stand-in for the class loader SystemUI creates for a plugin loaded later
// (com.android.systemui.shared.plugins.PluginClassLoader). Its constructor body runs through the
// stand-in hook bridge, so the module sees each new loader. It finds classes in the loader given
// to it (the "plugin" classes) before asking the parent.
package com.android.systemui.shared.plugins;

import io.github.libxposed.api.HookBridge;

import java.lang.reflect.Constructor;

public class PluginClassLoader extends ClassLoader {
    private static final Constructor<?> INIT = HookBridge.constructor(PluginClassLoader.class, ClassLoader.class, ClassLoader.class);

    private final ClassLoader plugin;

    public PluginClassLoader(ClassLoader plugin, ClassLoader parent) {
        super(parent);
        this.plugin = plugin;
        HookBridge.invoke(INIT, this, new Object[] {plugin, parent}, (self, args) -> null);
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        return plugin.loadClass(name);
    }
}
