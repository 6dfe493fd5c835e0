package com.eza.hyperglow.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

import java.lang.reflect.Executable;
import java.util.List;
import java.util.Map;

import unnamed.AodLifetimeController;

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
        assertEquals(4, hooks.size());
        for (List<String> ids : hooks.values()) {
            assertEquals(ids.toString(), 1, ids.size());
        }
    }
}
