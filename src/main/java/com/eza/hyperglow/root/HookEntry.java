/*
 * Hook entry of the module: the framework creates it in each process in scope, and onPackageLoaded
 * acts only for SystemUI. There it points both loggers at this module, registers SystemUI's class
 * loader with ClassLoaderTracker, installs hooks through Companion.install, probes the available
 * hook points and passes the snapshot to FeatureFlags. install finds each target with HookFinder
 * by class name, method name and parameter types. It registers each one with HookRegistry under a
 * group name and skips any target this SystemUI lacks. probe repeats the lookups without hooking
 * and turns them into booleans for XiaomiSymbolSnapshot.
 */
package com.eza.hyperglow.root;

import io.github.libxposed.api.XposedInterface;
import io.github.libxposed.api.XposedModule;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import unnamed.ClassLoaderTracker;
import unnamed.ClockMorphCaptureHook;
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
    /**
     * Target of most doze hooks in install (stopDozing, setAodVisibility, setDozeScreenBrightness,
     * startDozing, dozeTimeTick) and of the probe's lifetime and wakeBroker checks.
     */
    public static final String DOZE_HOST = "com.android.systemui.statusbar.phone.DozeServiceHost";
    /** The AOD's host view (the lyric overlay's container), its clock and its stock content. */
    public static final String AOD_CONTAINER = "com.android.systemui.doze.AodContainerView";
    public static final String AOD_CLOCK = "com.android.systemui.doze.AodClockView";
    public static final String AOD_CONTENT = "com.android.systemui.doze.AodContentView";
    /** The lockscreen section whose views the lyric card joins. */
    public static final String KEYGUARD_SECTION = "com.android.systemui.keyguard.KeyguardSectionController";
    /** The AOD/lockscreen linkage and the clock morph it runs. */
    public static final String LINKAGE = "com.android.systemui.statusbar.phone.AodLinkageController";
    public static final String CLOCK_MORPH = "com.android.keyguard.clock.ClockMorphController";
    /** The doze part told of each doze state change, and the doze states. */
    public static final String DOZE_BRIGHTNESS = "com.android.systemui.doze.DozeScreenBrightness";
    /**
     * A nested class, so the name uses the '$' binary form that class lookup by name needs;
     * transitionTo is matched with this type for both of its parameters.
     */
    public static final String DOZE_STATE = "com.android.systemui.doze.DozeMachine$State";
    /** Attaches and detaches the lockscreen's root view; holds the section in keyguardViewController. */
    public static final String KEYGUARD_CONFIGURATOR = "com.android.systemui.keyguard.KeyguardViewConfigurator";
    public static final String SYSTEM_UI_APPLICATION = "com.android.systemui.SystemUIApplication";
    public static final String USER_TRACKER = "com.android.systemui.settings.UserTrackerImpl";

    /**
     * The single instance through which callers reach install and probe; the Companion constructor
     * is private.
     */
    public static final Companion Companion = new Companion();

    /** The result of the last probe; null before SystemUI was loaded. */
    public volatile XiaomiSymbolSnapshot symbols;

    public HookEntry(XposedInterface base, ModuleLoadedParam param) {
        super(base, param);
    }

    @Override
    public void onPackageLoaded(PackageLoadedParam param) {
        // Every process in scope gets this call; all the others return here before any static
        // field is set, so Logger and HookLogger stay unset in them.
        if (!SYSTEM_UI.equals(param.getPackageName())) {
            return;
        }
        // The loggers are set before install runs, so Logger.log calls made while hooks are being
        // installed already have a module.
        Logger.module = this;
        HookLogger.module = this;
        ClassLoader loader = param.getClassLoader();
        ClassLoaderTracker.INSTANCE.attach(loader);
        Companion.install(this, loader);
        // probe runs after install and only reads the same loader; the field is volatile, so other
        // threads see the new snapshot once it is assigned.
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
            // HookFinder.findMethod gives null when the class or the exact signature is absent,
            // and every block below tests for that before hooking.
            Method brightness = HookFinder.findMethod(loader, "aod-brightness", new MethodSpec(DOZE_SERVICE, "setDozeScreenBrightness", ParamTypes.resolveTypes("int")));
            if (brightness != null) {
                // A kind 0 interceptor gets the found Method both as the hook origin and as its
                // hookedMethod; the override hook is then registered on the same method.
                hook(entry, "aod-brightness", brightness, 0, brightness);
                // Inside the adapter capture: raises (or clamps) the value the original receives.
                HookRegistry.INSTANCE.hook(entry, "aod-brightness-override", brightness, HookDispatcher.aodBrightnessHook);
            }
            // An empty type list matches only a stopDozing that takes no arguments.
            Method stopDozing = HookFinder.findMethod(loader, "aod-lifetime", new MethodSpec(DOZE_HOST, "stopDozing", ParamTypes.resolveTypes()));
            if (stopDozing != null) {
                hook(entry, "aod-lifetime", stopDozing, 1, stopDozing);
            }
            // Same group as stopDozing; MathUtils.hookSpec builds the same kind of MethodSpec from
            // a class name, a method name and type names.
            Method visibility = HookFinder.findMethod(loader, "aod-lifetime", MathUtils.hookSpec(DOZE_HOST, "setAodVisibility", "boolean"));
            if (visibility != null) {
                hook(entry, "aod-lifetime", visibility, 2, visibility);
            }
            // The doze state (1) and the doze brightness SystemUI sets (2) for the override.
            hookIfFound(entry, loader, "aod-brightness", MathUtils.hookSpec(DOZE_BRIGHTNESS, "transitionTo", DOZE_STATE, DOZE_STATE), HookDispatcher.dozeStateHook);
            hookIfFound(entry, loader, "aod-brightness", MathUtils.hookSpec(DOZE_HOST, "setDozeScreenBrightness", "int"), HookDispatcher.brightnessHook);
            // The doze host is the AOD policy controller that raise-to-AOD asks (3); its minute
            // tick refreshes the AOD surface (4).
            hookIfFound(entry, loader, "aod-lifetime", MathUtils.hookSpec(DOZE_HOST, "startDozing"), HookDispatcher.aodLifetimeHook);
            hookIfFound(entry, loader, "aod-surface", MathUtils.hookSpec(DOZE_HOST, "dozeTimeTick"), HookDispatcher.callbackCleanupHook);
            // The lookup uses the exact parameter types (ClassLoader, ClassLoader); a
            // PluginClassLoader with any other constructor goes unhooked, because findConstructor
            // returns null instead of throwing.
            Constructor<?> pluginLoader = findConstructor(loader, PLUGIN_CLASS_LOADER, ClassLoader.class, ClassLoader.class);
            if (pluginLoader != null) {
                // Unlike the other interceptors, kind 3 gets the entry itself as hookedMethod
                // instead of a Method; install needs that object to run again for a new loader.
                hook(entry, "class-loader", pluginLoader, 3, entry);
            }
            // The AOD lyric overlay follows its container's attach and detach (dispatcher 21 and 22).
            hookIfFound(entry, loader, "aod-surface", MathUtils.hookSpec(AOD_CONTAINER, "onAttachedToWindow"), new HookDispatcher(21));
            hookIfFound(entry, loader, "aod-surface", MathUtils.hookSpec(AOD_CONTAINER, "onDetachedFromWindow"), new HookDispatcher(22));
            // Managed clock placement, and the stock AOD content kept hidden while lyrics show.
            hookIfFound(entry, loader, "aod-position", MathUtils.hookSpec(AOD_CLOCK, "updateTranslation", "boolean", "int", "float"), HookDispatcher.aodIconPositionHook);
            hookIfFound(entry, loader, "aod-position", MathUtils.hookSpec(AOD_CONTENT, "setVisibility", "int"), HookDispatcher.editorGestureHook);
            // The lockscreen lyric card joins (12) and leaves (14) with the keyguard section's views.
            hookIfFound(entry, loader, "lockscreen-surface", MathUtils.hookSpec(KEYGUARD_SECTION, "bindViews", "android.view.ViewGroup"), HookDispatcher.keyguardViewGroupHook);
            hookIfFound(entry, loader, "lockscreen-surface", MathUtils.hookSpec(KEYGUARD_SECTION, "unbindViews", "android.view.ViewGroup"), HookDispatcher.keyguardViewPostHook);
            // The lockscreen root's attach (13) and detach (17), the section's relayout (15) and end (16).
            hookIfFound(entry, loader, "lockscreen-surface", MathUtils.hookSpec(KEYGUARD_CONFIGURATOR, "onViewAttached", "android.view.ViewGroup"), HookDispatcher.keyguardControllerHook);
            hookIfFound(entry, loader, "lockscreen-surface", MathUtils.hookSpec(KEYGUARD_CONFIGURATOR, "onViewDetached", "android.view.ViewGroup"), HookDispatcher.keyguardPostHook);
            hookIfFound(entry, loader, "lockscreen-surface", MathUtils.hookSpec(KEYGUARD_SECTION, "updateLayout"), HookDispatcher.surfacePostHook);
            hookIfFound(entry, loader, "lockscreen-surface", MathUtils.hookSpec(KEYGUARD_SECTION, "onDestroy"), HookDispatcher.surfaceDetachHook);
            // SystemUI's start (19) and the user switch that rebinds the bridge as the new user (20).
            hookIfFound(entry, loader, "bootstrap", MathUtils.hookSpec(SYSTEM_UI_APPLICATION, "onCreate"), HookDispatcher.applicationCreateHook);
            hookIfFound(entry, loader, "user-switch", MathUtils.hookSpec(USER_TRACKER, "handleUserSwitching", "int"), HookDispatcher.surfaceAttachInfoHook);
            // The seamless hand-off starts with either of SystemUI's linkage entry points.
            hookIfFound(entry, loader, "linkage", MathUtils.hookSpec(LINKAGE, "startLinkage", "boolean"), HookDispatcher.linkageFallbackHook);
            hookIfFound(entry, loader, "linkage", MathUtils.hookSpec(LINKAGE, "onLinkageStart", "int", "boolean"), HookDispatcher.linkagePrimaryHook);
            // installClockMorph catches its own reflective failures, so a missing field there
            // leaves the hooks already registered, and the two customizer sets after it,
            // unaffected.
            installClockMorph(entry, loader);
            // Kind 18 hooks the lockscreen editor and carousel; any other kind the pick-up wake.
            SurfaceCustomizer.Companion.getLOCKSCREEN_EDITOR_HOOKS().installHooks(entry, loader);
            new SurfaceCustomizer(19).installHooks(entry, loader);
        }

        /** Captures the view SystemUI's clock morph moves (ClockMorphCaptureHook reads it by reflection). */
        private static void installClockMorph(HookEntry entry, ClassLoader loader) {
            // If setMorphing is absent, it returns without logging; only failures in the field
            // steps after it are logged as a missing point.
            Method setMorphing = HookFinder.findMethod(loader, "clock-morph", MathUtils.hookSpec(CLOCK_MORPH, "setMorphing", "boolean"));
            if (setMorphing == null) {
                return;
            }
            try {
                // getDeclaredField sees only the fields that this exact class declares, so the
                // fields are looked up on the class that declares setMorphing.
                Class<?> morph = setMorphing.getDeclaringClass();
                ClockMorphCaptureHook hooker = new ClockMorphCaptureHook();
                hooker.hostField = morph.getDeclaredField("mClockHost");
                // mClockView is looked for twice: in the declared type of mClockHost and directly
                // on the morph class. If any one of the three fields is missing, the hook is
                // skipped.
                hooker.nestedViewField = hooker.hostField.getType().getDeclaredField("mClockView");
                hooker.directViewField = morph.getDeclaredField("mClockView");
                // setAccessible runs once here, so the hook can read the private fields on each
                // call; if it throws a RuntimeException, the catch below logs it the same way as a
                // missing field.
                hooker.hostField.setAccessible(true);
                hooker.nestedViewField.setAccessible(true);
                hooker.directViewField.setAccessible(true);
                // The hook is registered only after all three fields are resolved and made
                // accessible, so it never runs with an unset field.
                HookRegistry.INSTANCE.hook(entry, "clock-morph", setMorphing, hooker);
            } catch (NoSuchFieldException | RuntimeException e) {
                Logger.log("clock-morph", "Hook point missing: " + e);
            }
        }

        /** Which hook points this loader has, as the capability report names them. */
        public XiaomiSymbolSnapshot probe(ClassLoader loader) {
            // Each flag is true only when every lookup in it succeeds; probe registers nothing, so
            // it can run on any loader without side effects on SystemUI.
            boolean lifetime = HookFinder.findMethod(loader, "probe", MathUtils.hookSpec(DOZE_HOST, "stopDozing")) != null;
            // PowerManager is a framework class, but it is found through SystemUI's loader by
            // ordinary parent delegation.
            boolean raise = HookFinder.findMethod(loader, "probe", new MethodSpec("android.os.PowerManager", "wakeUp", ParamTypes.resolveTypes("long", "java.lang.String"))) != null;
            // All three editor lookups must succeed; && stops at the first miss, so the later
            // lookups are skipped.
            boolean editor = HookFinder.findMethod(loader, "probe", MathUtils.hookSpec("com.android.keyguard.editor.KeyguardEditorHelper", "onTouchEvent", "android.view.MotionEvent")) != null
                    && HookFinder.findMethod(loader, "probe", MathUtils.hookSpec("com.android.keyguard.editor.KeyguardEditorHelper", "tryStartEditActivity")) != null
                    && HookFinder.findMethod(loader, "probe", MathUtils.hookSpec("com.android.keyguard.magazine.LockScreenMagazineController", "handleSingleClickEvent")) != null;
            boolean aodSurface = HookFinder.findMethod(loader, "probe", MathUtils.hookSpec(AOD_CONTAINER, "onAttachedToWindow")) != null
                    && HookFinder.findMethod(loader, "probe", MathUtils.hookSpec(AOD_CONTAINER, "onDetachedFromWindow")) != null;
            // hasField only checks that the field is declared; it does not read its value or check
            // its type.
            boolean aodHost = hasField(loader, AOD_CONTAINER, "mTableModeContainer");
            boolean positionUpdates = HookFinder.findMethod(loader, "probe", MathUtils.hookSpec(AOD_CLOCK, "updateTranslation", "boolean", "int", "float")) != null;
            boolean positionTarget = hasField(loader, AOD_CLOCK, "mGxzwIconY");
            boolean lockscreenHost = HookFinder.findMethod(loader, "probe", MathUtils.hookSpec(KEYGUARD_SECTION, "bindViews", "android.view.ViewGroup")) != null
                    && HookFinder.findMethod(loader, "probe", MathUtils.hookSpec(KEYGUARD_SECTION, "unbindViews", "android.view.ViewGroup")) != null;
            boolean lockscreenController = hasField(loader, KEYGUARD_SECTION, "keyguardRootView");
            boolean lockscreenContainer = hasField(loader, KEYGUARD_SECTION, "keyguardTranslationInfo");
            boolean lockscreenGeometry = hasField(loader, KEYGUARD_SECTION, "keyguardClockInjector");
            // Either linkage method is enough here, matching install, which hooks whichever of the
            // two exists.
            boolean linkageDirection = HookFinder.findMethod(loader, "probe", MathUtils.hookSpec(LINKAGE, "onLinkageStart", "int", "boolean")) != null
                    || HookFinder.findMethod(loader, "probe", MathUtils.hookSpec(LINKAGE, "startLinkage", "boolean")) != null;
            // This checks the same direct mClockView that installClockMorph needs on the morph
            // class; the host's nested field is not checked here.
            boolean linkageGeometry = hasField(loader, CLOCK_MORPH, "mClockView");
            // The controller raise-to-AOD asks to show the AOD: captured when it starts dozing.
            boolean wakeBroker = HookFinder.findMethod(loader, "probe", MathUtils.hookSpec(DOZE_HOST, "startDozing")) != null
                    && HookFinder.findMethod(loader, "probe", MathUtils.hookSpec(DOZE_HOST, "setAodVisibility", "boolean")) != null;
            // The always-on state of the doze machine, with the hook that sees SystemUI enter it.
            boolean fullAod = HookFinder.findMethod(loader, "probe", MathUtils.hookSpec(DOZE_BRIGHTNESS, "transitionTo", DOZE_STATE, DOZE_STATE)) != null
                    && hasField(loader, DOZE_STATE, "DOZE_AOD");
            boolean videoDepth = hasField(loader, AOD_CONTAINER, "mVideoDepthContainer");
            // The arguments follow the snapshot constructor's order, not the order in which the
            // flags are computed (lifetime goes fifth, raise thirteenth). All are booleans, so
            // swapping two of them still compiles and just moves a capability.
            return new XiaomiSymbolSnapshot(aodSurface, aodHost, positionUpdates, positionTarget, lifetime, wakeBroker, lockscreenHost, lockscreenController, lockscreenContainer, lockscreenGeometry, linkageDirection, linkageGeometry, raise, editor, fullAod, videoDepth);
        }

        /**
         * origin is an Executable, so constructors and methods go through the same path, and
         * hookedMethod can be any object, as kind 3 shows.
         */
        private static void hook(HookEntry entry, String group, java.lang.reflect.Executable origin, int kind, Object hookedMethod) {
            HookInterceptor hooker = new HookInterceptor(kind);
            hooker.hookedMethod = hookedMethod;
            HookRegistry.INSTANCE.hook(entry, group, origin, hooker);
        }

        /** Hooks the method of spec with hooker when this loader has it. */
        private static void hookIfFound(HookEntry entry, ClassLoader loader, String group, MethodSpec spec, XposedInterface.Hooker hooker) {
            // The same group name is used for the lookup and for the registration.
            Method method = HookFinder.findMethod(loader, group, spec);
            if (method != null) {
                HookRegistry.INSTANCE.hook(entry, group, method, hooker);
            }
        }

        /**
         * The class is loaded without being initialized (false), so probing runs no SystemUI
         * static initializer; LinkageError covers classes whose dependencies fail to load.
         */
        private static boolean hasField(ClassLoader loader, String className, String field) {
            try {
                Class.forName(className, false, loader).getDeclaredField(field);
                return true;
            } catch (ClassNotFoundException | NoSuchFieldException | LinkageError e) {
                return false;
            }
        }

        /**
         * Uses the same non-initializing load as hasField and returns null on any lookup failure,
         * so callers only need a null check.
         */
        private static Constructor<?> findConstructor(ClassLoader loader, String className, Class<?>... types) {
            try {
                return Class.forName(className, false, loader).getDeclaredConstructor(types);
            } catch (ClassNotFoundException | NoSuchMethodException | LinkageError e) {
                return null;
            }
        }
    }
}
