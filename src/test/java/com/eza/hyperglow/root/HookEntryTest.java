/*
 * Loads the module's HookEntry into SystemUI's package the way the Xposed framework would. Each
 * test then calls SystemUI classes whose methods the entry hooked and checks the effects through
 * the module's static state. Every test starts from a freshly loaded entry. Because that state
 * lives in singletons and static fields, endLyrics resets each piece a test can set, including the
 * shared lyric binder and the bridge service. Settings are saved to the aod_render preferences as
 * the app saves them, and bindBridge connects the lyric binder to the app's in-process bridge
 * service so they reach SystemUI's side.
 */
package com.eza.hyperglow.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;

import androidx.test.core.app.ApplicationProvider;

import com.eza.hyperglow.aod.AodLyricBridgeService;

import com.android.keyguard.editor.KeyguardEditorHelper;
import com.android.keyguard.magazine.LockScreenMagazineController;
import com.android.systemui.SystemUIApplication;
import com.android.systemui.doze.DozeMachine;
import com.android.systemui.doze.DozeScreenBrightness;
import com.android.systemui.doze.DozeService;
import com.android.systemui.keyguard.KeyguardSectionController;
import com.android.systemui.keyguard.KeyguardViewConfigurator;
import com.android.systemui.settings.UserTrackerImpl;
import com.android.systemui.shared.plugins.PluginClassLoader;
import com.android.systemui.statusbar.phone.DozeServiceHost;

import io.github.libxposed.api.HookBridge;
import io.github.libxposed.api.XposedModuleInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPowerManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AodBrightnessState;
import unnamed.AodLifetimeController;
import unnamed.AodPolicyHolder;
import unnamed.AodStateBridge;
import unnamed.Bootstrap;
import unnamed.BrightnessController;
import unnamed.DefaultConfig;
import unnamed.LayoutHelper;
import unnamed.LyricClient;
import unnamed.EditorGestureFlags;
import unnamed.LyricsModule;
import unnamed.RaiseFlags;
import unnamed.RenderTask;
import unnamed.ServiceRegistry;
import unnamed.SessionListener;
import unnamed.AppProcessState;

@RunWith(RobolectricTestRunner.class)
public class HookEntryTest {
    /**
     * SystemUI's classes are on the test classpath, so their own class loader serves as the one
     * handed to onPackageLoaded.
     */
    private final ClassLoader systemUi = DozeService.class.getClassLoader();
    private final Application app = ApplicationProvider.getApplicationContext();
    private ServiceController<AodLyricBridgeService> bridgeService;
    /**
     * One listener instance, so endLyrics detaches exactly the listener bindBridge attached.
     */
    private final SessionListener listener = AppProcessState.ignoringListener();

    @Before
    public void loadModule() {
        // Saved settings and registered callbacks from an earlier test would otherwise carry into
        // this one.
        AppProcessState.forgetSavedSettings();
        AppProcessState.unregisterCallbacks();
        // Cleared, so systemUiStartRunsTheBootstrap only sees an application set by the hook
        // during that test.
        Bootstrap.application = null;
        // The supplier reports SystemUI as the process name, so the entry takes its SystemUI path
        // for the package-loaded call that follows.
        HookEntry entry = new HookEntry(HookBridge.FRAMEWORK, () -> HookEntry.SYSTEM_UI);
        entry.onPackageLoaded(new XposedModuleInterface.PackageLoadedParam() {
            @Override
            public String getPackageName() {
                return HookEntry.SYSTEM_UI;
            }

            @Override
            public ClassLoader getClassLoader() {
                return systemUi;
            }
        });
    }

    @After
    public void endLyrics() {
        // lyricsActive is read under the controller's lock, so it is written under it too.
        synchronized (AodLifetimeController.INSTANCE) {
            AodLifetimeController.lyricsActive = false;
        }
        EditorGestureFlags.enabled = false;
        RaiseFlags.enabled = false;
        // Reset to empty weak references rather than null, since their readers call get() on them.
        AodPolicyHolder.policyRef = new WeakReference<>(null);
        AodBrightnessState.enabled = false;
        AodBrightnessState.maxBrightness = 0;
        AodBrightnessState.dozeState = null;
        AodBrightnessState.targetRef = new WeakReference<>(null);
        LyricsModule.INSTANCE.detach(listener);
        LyricsModule.INSTANCE.userOverride = null;
        LayoutHelper.INSTANCE.detach();
        Bootstrap.application = null;
        // Only tests that called bindBridge have a bridge service to destroy.
        if (bridgeService != null) {
            bridgeService.destroy();
        }
        AodStateBridge.configuration = null;
        AodStateBridge.state = null;
        AppProcessState.forgetSavedSettings();
        AppProcessState.unregisterCallbacks();
    }

    @Test
    public void stopDozingIsHeldWhileLyricsShow() {
        DozeServiceHost host = new DozeServiceHost();
        synchronized (AodLifetimeController.INSTANCE) {
            AodLifetimeController.lyricsActive = true;
        }
        host.stopDozing();
        // The hook skipped stopDozing, so the host still dozes; the controller records the skipped
        // method and a weak reference to the host.
        assertTrue("the hook swallowed the call", host.dozing);
        assertEquals("stopDozing", AodLifetimeController.suppressedMethod.getName());
        assertTrue(AodLifetimeController.suppressedHostRef.get() == host);

        // Calling the teardown mid-test clears lyricsActive, after which stopDozing runs through
        // and dozing ends.
        endLyrics();
        host.stopDozing();
        assertFalse(host.dozing);
    }

    @Test
    public void lateClassLoaderReplacesHooksInsteadOfStackingThem() {
        // Creating a plugin class loader runs the module's late-loader hook; the hook count must
        // stay at 27, and the set-size comparison shows no method carries the same hook id twice.
        new PluginClassLoader(systemUi, systemUi);
        Map<Executable, List<String>> hooks = HookBridge.hooks();
        assertEquals(27, hooks.size());
        for (List<String> ids : hooks.values()) {
            assertEquals(ids.toString(), new HashSet<>(ids).size(), ids.size());
        }
    }

    @Test
    public void editorLongPressAndCarouselAreSuppressedWhileTheSettingIsOn() {
        // The setting arrives with SystemUI's configuration, which sets it through DispatchLambda 22.
        LyricsModule.INSTANCE.processBound.invoke(true);
        KeyguardEditorHelper editor = new KeyguardEditorHelper();
        editor.tryStartEditActivity();
        assertFalse(editor.onTouchEvent(null));
        // editorStarts counts real editor starts; zero shows tryStartEditActivity was swallowed
        // while the setting is on.
        assertEquals(0, editor.editorStarts);
        assertFalse(new LockScreenMagazineController().handleSingleClickEvent());

        // With the setting off, the next call goes through and the count reaches 1.
        LyricsModule.INSTANCE.processBound.invoke(false);
        editor.tryStartEditActivity();
        assertEquals(1, editor.editorStarts);
    }

    @Test
    @Config(shadows = RoutedPowerManager.class)
    public void savedRaiseToAodMakesAPickUpShowTheAodInsteadOfWaking() {
        // The RoutedPowerManager shadow sends wakeUp through the installed hooks, so the module's
        // hook sees the pick-up reason.
        bindBridge();
        saveSetting("raise_to_aod", true);
        DozeServiceHost host = new DozeServiceHost();
        // Starting with the AOD hidden makes the later aodVisible check show the hook's effect.
        host.setAodVisibility(false);
        // SystemUI starts dozing: its doze host is captured as the AOD policy controller.
        host.startDozing();
        PowerManager power = app.getSystemService(PowerManager.class);
        // Non-interactive first, so a wake that went through would show as isInteractive turning
        // true.
        shadowOf(power).setIsInteractive(false);
        power.wakeUp(1L, "com.android.systemui:PICK_UP");
        // The hook took the wake: the device stays non-interactive and the doze host captured at
        // startDozing was asked to show the AOD.
        assertFalse(power.isInteractive());
        assertTrue(host.aodVisible);
    }

    @Test
    public void savedBrightnessOverrideRaisesTheAodBrightnessOnEnteringTheAod() {
        bindBridge();
        saveSetting("aod_brightness", 60);
        saveSetting("override_brightness", true);
        DozeService doze = new DozeService();
        DozeScreenBrightness part = new DozeScreenBrightness();
        // Entering DOZE first lets the module track the doze state before any brightness request.
        part.transitionTo(DozeMachine.State.INITIALIZED, DozeMachine.State.DOZE);
        doze.setDozeScreenBrightness(20);
        // Outside the AOD the requested 20 passes through unchanged.
        assertEquals(20, doze.screenBrightness);
        // Entering the AOD sends the last request again, which the override raises.
        part.transitionTo(DozeMachine.State.DOZE, DozeMachine.State.DOZE_AOD);
        // The raised brightness is applied by work posted to the main looper, which must run
        // before 60 can be seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(60, doze.screenBrightness);
        // The brightness SystemUI passes on is what the AOD surface dims its lyrics to.
        new DozeServiceHost().setDozeScreenBrightness(60);
        assertEquals(60, BrightnessController.brightness);
    }

    @Test
    public void connectedClientReportsTheProbeToTheApp() {
        bindBridge();
        // The capabilities preferences are written on the app side once the client connects,
        // reporting the probe's profile state, present probes and capabilities.
        SharedPreferences report = app.getSharedPreferences("xiaomi_capabilities", 0);
        assertEquals("verified_profile", report.getString("profile_state", null));
        // The Set.of() defaults make a missing key fail the containment check rather than throw on
        // null.
        assertTrue(report.getStringSet("present_probes", Set.of()).containsAll(Set.of("AOD_WAKE_SEAM", "FULL_AOD", "VIDEO_DEPTH")));
        assertTrue(report.getStringSet("capabilities", Set.of()).contains("RAISE_TO_AOD"));
    }

    @Test
    public void userSwitchRebindsTheBridgeAsTheNewUser() {
        bindBridge();
        // Switching to user 10 posts the rebind, hence the looper idle before the client's userId
        // is read.
        new UserTrackerImpl().handleUserSwitching(10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, LyricsModule.INSTANCE.client.userId);
    }

    @Test
    public void systemUiStartRunsTheBootstrap() {
        // This local hides the systemUi class-loader field; its onCreate is the call the hook
        // intercepts.
        SystemUIApplication systemUi = new SystemUIApplication();
        systemUi.onCreate();
        // The hook on onCreate stores the application in Bootstrap.application, which setup
        // cleared, so only this call could have set it.
        assertSame(systemUi, Bootstrap.application);
    }

    @Test
    public void lockscreenCardFollowsTheConfiguratorsViewAndTheSection() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        KeyguardSectionController section = new KeyguardSectionController(activity);
        activity.setContentView(section.keyguardRootView);
        KeyguardViewConfigurator configurator = new KeyguardViewConfigurator(section);
        // Attaching the keyguard root view makes the module place its lyric card, whose root ends
        // up inside the section's translation info view.
        configurator.onViewAttached(section.keyguardRootView);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(section.keyguardTranslationInfo, LayoutHelper.surfaceRoot.getParent());
        // Destroying the section removes the card, so surfaceRoot goes back to null.
        section.onDestroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(LayoutHelper.surfaceRoot);

        // An attach followed at once by a detach must also leave no card once the posted work has
        // run.
        configurator.onViewAttached(section.keyguardRootView);
        configurator.onViewDetached(section.keyguardRootView);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(LayoutHelper.surfaceRoot);
    }

    /** The app's bridge service, bound by the module's lyric binder as SystemUI binds it. */
    private void bindBridge() {
        // The app's real bridge service, created in-process; its binder becomes the answer to any
        // bind of the bridge component.
        bridgeService = Robolectric.buildService(AodLyricBridgeService.class).create();
        IBinder bridge = bridgeService.get().onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(LyricClient.BRIDGE_COMPONENT), LyricClient.BRIDGE_COMPONENT, bridge);
        // In-process calls come from this uid, which plays SystemUI here.
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), HookEntry.SYSTEM_UI);
        // Earlier tests in this sandbox may have bound the binder already: start from an unbound one.
        LyricsModule.INSTANCE.client.unbind();
        shadowOf(Looper.getMainLooper()).idle();
        // bindStarted false and reset clear the earlier bind, so the attach below starts a fresh
        // one.
        LyricsModule.INSTANCE.bindStarted = false;
        LyricsModule.INSTANCE.reset();
        // Attaching with the application as host context is what starts the bind.
        LyricsModule.INSTANCE.attach(listener, app);
        // The settings app saves its customization (RenderTask kind 3, as SettingsAutoSaver runs it).
        ServiceRegistry registry = new ServiceRegistry(0);
        registry.host = app;
        new RenderTask(registry, DefaultConfig.fallback(), null, 3).invokeSuspend(kotlin.Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The settings app saves one setting to aod_render. */
    private void saveSetting(String key, Object value) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences.Editor editor = app.getSharedPreferences("aod_render", 0).edit();
        // Only Boolean and Integer values are supported; anything else fails the cast to Integer.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putInt(key, (Integer) value);
        }
        // commit writes synchronously; the idle then runs preference listeners posted to the main
        // looper.
        editor.commit();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** PowerManager's wakeUp(long, String), run as the framework runs a hooked method: through its hookers. */
    @Implements(PowerManager.class)
    public static class RoutedPowerManager extends ShadowPowerManager {
        /**
         * Looked up once; HookBridge.invoke uses it to find the hooks installed on wakeUp.
         */
        private static final Method WAKE_UP = HookBridge.method(PowerManager.class, "wakeUp", long.class, String.class);

        @RealObject
        private PowerManager real;

        @Implementation
        protected void wakeUp(long time, String reason) {
            // The lambda plays the original method's body, marking the device interactive, and
            // runs only if the hooks let the call through.
            HookBridge.invoke(WAKE_UP, real, new Object[] {time, reason}, (self, args) -> {
                setIsInteractive(true);
                return null;
            });
        }
    }
}
