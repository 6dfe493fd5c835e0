package com.eza.hyperglow.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.PowerManager;

import com.android.keyguard.editor.KeyguardEditorHelper;
import com.android.keyguard.magazine.LockScreenMagazineController;
import com.android.systemui.doze.DozeService;
import com.android.systemui.shared.plugins.PluginClassLoader;
import com.android.systemui.statusbar.phone.DozeServiceHost;

import io.github.libxposed.api.HookBridge;
import io.github.libxposed.api.XposedModuleInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import unnamed.AodBrightnessState;
import unnamed.AodLifetimeController;
import unnamed.AodPolicyHolder;
import unnamed.EditorGestureFlags;
import unnamed.LyricsModule;
import unnamed.RaiseFlags;

@RunWith(RobolectricTestRunner.class)
public class HookEntryTest {
    private final ClassLoader systemUi = DozeService.class.getClassLoader();

    @Before
    public void loadModule() {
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
        synchronized (AodLifetimeController.INSTANCE) {
            AodLifetimeController.lyricsActive = false;
        }
        EditorGestureFlags.enabled = false;
        RaiseFlags.enabled = false;
        AodPolicyHolder.policyRef = new WeakReference<>(null);
        AodBrightnessState.enabled = false;
    }

    @Test
    public void stopDozingIsHeldWhileLyricsShow() {
        DozeServiceHost host = new DozeServiceHost();
        synchronized (AodLifetimeController.INSTANCE) {
            AodLifetimeController.lyricsActive = true;
        }
        host.stopDozing();
        assertTrue("the hook swallowed the call", host.dozing);
        assertEquals("stopDozing", AodLifetimeController.suppressedMethod.getName());
        assertTrue(AodLifetimeController.suppressedHostRef.get() == host);

        endLyrics();
        host.stopDozing();
        assertFalse(host.dozing);
    }

    @Test
    public void lateClassLoaderReplacesHooksInsteadOfStackingThem() {
        new PluginClassLoader(systemUi, systemUi);
        Map<Executable, List<String>> hooks = HookBridge.hooks();
        assertEquals(17, hooks.size());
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
        assertEquals(0, editor.editorStarts);
        assertFalse(new LockScreenMagazineController().handleSingleClickEvent());

        LyricsModule.INSTANCE.processBound.invoke(false);
        editor.tryStartEditActivity();
        assertEquals(1, editor.editorStarts);
    }

    @Test
    public void pickUpWakeShowsTheAodInsteadOfWaking() throws Exception {
        DozeServiceHost host = new DozeServiceHost();
        host.setAodVisibility(false);
        AodPolicyHolder.policyRef = new WeakReference<>(host);
        // The setting arrives with SystemUI's configuration, which sets it through DispatchLambda 21.
        LyricsModule.INSTANCE.trackerBound.invoke(true);
        // PowerManager is the framework's own class: the test calls its hooks as the framework would.
        Method wakeUp = PowerManager.class.getDeclaredMethod("wakeUp", long.class, String.class);
        boolean[] woke = {false};
        HookBridge.invoke(wakeUp, null, new Object[] {1L, "com.android.systemui:PICK_UP"}, (self, args) -> woke[0] = true);
        assertFalse(woke[0]);
        assertTrue(host.aodVisible);
    }

    @Test
    public void aodBrightnessIsRaisedToTheSetMaximum() {
        AodBrightnessState.enabled = true;
        AodBrightnessState.dozeState = "DOZE_AOD";
        AodBrightnessState.maxBrightness = 60;
        DozeService doze = new DozeService();
        doze.setDozeScreenBrightness(20);
        assertEquals(60, doze.screenBrightness);
    }
}
