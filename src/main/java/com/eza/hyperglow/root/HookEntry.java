package com.eza.hyperglow.root;

import io.github.libxposed.api.XposedInterface;
import io.github.libxposed.api.XposedModule;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import unnamed.ClassLoaderTracker;
import unnamed.FeatureFlags;
import unnamed.HookDispatcher;
import unnamed.HookFinder;
import unnamed.HookInterceptor;
import unnamed.HookLogger;
import unnamed.HookRegistry;
import unnamed.Logger;
import unnamed.MathUtils;
import unnamed.MethodSpec;
import unnamed.ParamTypes;
import unnamed.SurfaceCustomizer;
import unnamed.XiaomiSymbolSnapshot;

/**
 * The module's entry class, created by the libxposed framework in every process of its scope.
 * In SystemUI it installs the hooks on SystemUI's class loader, and again on each class loader
 * SystemUI creates later (through {@link HookInterceptor}'s class-loader hook), and probes which
 * hook points this SystemUI has.
 */
public final class HookEntry extends XposedModule {
    public static final String SYSTEM_UI = "com.android.systemui";
    /** SystemUI's class loader for plugins loaded later; its constructor is hooked. */
    public static final String PLUGIN_CLASS_LOADER = "com.android.systemui.shared.plugins.PluginClassLoader";
    public static final String DOZE_SERVICE = "com.android.systemui.doze.DozeService";
    public static final String DOZE_HOST = "com.android.systemui.statusbar.phone.DozeServiceHost";

    public static final Companion Companion = new Companion();

    /** The result of the last probe; null before SystemUI was loaded. */
    public volatile XiaomiSymbolSnapshot symbols;

    public HookEntry(XposedInterface base, ModuleLoadedParam param) {
        super(base, param);
    }

    @Override
    public void onPackageLoaded(PackageLoadedParam param) {
        if (!SYSTEM_UI.equals(param.getPackageName())) {
            return;
        }
        Logger.module = this;
        HookLogger.module = this;
        ClassLoader loader = param.getClassLoader();
        ClassLoaderTracker.INSTANCE.attach(loader);
        Companion.install(this, loader);
        symbols = Companion.probe(loader);
        FeatureFlags.INSTANCE.update(symbols);
        Logger.info("HookEntry", "SystemUI hooks installed=" + HookRegistry.handles.size() + " symbols=" + symbols);
    }

    /** The entry's work per class loader (a Kotlin-style companion, as its callers name it). */
    public static final class Companion {
        private Companion() {
        }

        /** Installs every hook whose hook point this loader has; missing points are skipped. */
        public void install(HookEntry entry, ClassLoader loader) {
            Method brightness = HookFinder.findMethod(loader, "aod-brightness", new MethodSpec(DOZE_SERVICE, "setDozeScreenBrightness", ParamTypes.resolveTypes("int")));
            if (brightness != null) {
                hook(entry, "aod-brightness", brightness, 0, brightness);
                // Inside the adapter capture: raises (or clamps) the value the original receives.
                HookRegistry.INSTANCE.hook(entry, "aod-brightness-override", brightness, HookDispatcher.aodBrightnessHook);
            }
            Method stopDozing = HookFinder.findMethod(loader, "aod-lifetime", new MethodSpec(DOZE_HOST, "stopDozing", ParamTypes.resolveTypes()));
            if (stopDozing != null) {
                hook(entry, "aod-lifetime", stopDozing, 1, stopDozing);
            }
            Method visibility = HookFinder.findMethod(loader, "aod-lifetime", MathUtils.hookSpec(DOZE_HOST, "setAodVisibility", "boolean"));
            if (visibility != null) {
                hook(entry, "aod-lifetime", visibility, 2, visibility);
            }
            Constructor<?> pluginLoader = findConstructor(loader, PLUGIN_CLASS_LOADER, ClassLoader.class, ClassLoader.class);
            if (pluginLoader != null) {
                hook(entry, "class-loader", pluginLoader, 3, entry);
            }
            // Kind 18 hooks the lockscreen editor and carousel; any other kind the pick-up wake.
            SurfaceCustomizer.Companion.getLOCKSCREEN_EDITOR_HOOKS().installHooks(entry, loader);
            new SurfaceCustomizer(19).installHooks(entry, loader);
        }

        /** Which hook points this loader has, as the capability report names them. */
        public XiaomiSymbolSnapshot probe(ClassLoader loader) {
            boolean lifetime = HookFinder.findMethod(loader, "probe", MathUtils.hookSpec(DOZE_HOST, "stopDozing")) != null;
            boolean raise = HookFinder.findMethod(loader, "probe", new MethodSpec("android.os.PowerManager", "wakeUp", ParamTypes.resolveTypes("long", "java.lang.String"))) != null;
            boolean editor = HookFinder.findMethod(loader, "probe", MathUtils.hookSpec("com.android.keyguard.editor.KeyguardEditorHelper", "onTouchEvent", "android.view.MotionEvent")) != null
                    && HookFinder.findMethod(loader, "probe", MathUtils.hookSpec("com.android.keyguard.editor.KeyguardEditorHelper", "tryStartEditActivity")) != null
                    && HookFinder.findMethod(loader, "probe", MathUtils.hookSpec("com.android.keyguard.magazine.LockScreenMagazineController", "handleSingleClickEvent")) != null;
            return new XiaomiSymbolSnapshot(false, false, false, false, lifetime, false, false, false, false, false, false, false, raise, editor, false, false);
        }

        private static void hook(HookEntry entry, String group, java.lang.reflect.Executable origin, int kind, Object hookedMethod) {
            HookInterceptor hooker = new HookInterceptor(kind);
            hooker.hookedMethod = hookedMethod;
            HookRegistry.INSTANCE.hook(entry, group, origin, hooker);
        }

        private static Constructor<?> findConstructor(ClassLoader loader, String className, Class<?>... types) {
            try {
                return Class.forName(className, false, loader).getDeclaredConstructor(types);
            } catch (ClassNotFoundException | NoSuchMethodException | LinkageError e) {
                return null;
            }
        }
    }
}
