/*
 * Runs the module once as the Xposed host would and prints each effect rather than asserting, as a
 * walkthrough of the hooks. After the package-loaded call it lists the installed hooks. It then
 * calls hooked SystemUI methods in turn: doze brightness, starting to doze, and stopDozing with
 * and without lyrics. After those come the editor long-press, the AOD and lockscreen views, and
 * the clock morph. The last step is a late plugin class loader. Static state is cleared by hand
 * between steps where a later step reads it.
 */
package com.eza.hyperglow.root;

import com.android.keyguard.editor.KeyguardEditorHelper;
import com.android.systemui.doze.DozeMachine;
import com.android.systemui.doze.DozeScreenBrightness;
import com.android.systemui.doze.DozeService;
import com.android.systemui.shared.plugins.PluginClassLoader;
import com.android.systemui.statusbar.phone.DozeServiceHost;

import io.github.libxposed.api.HookBridge;
import io.github.libxposed.api.XposedModuleInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AodBrightnessState;
import unnamed.AodLifetimeController;
import unnamed.AodPolicyHolder;
import unnamed.EditorGestureFlags;
import unnamed.HookRegistry;

/**
 * Plays the LSPosed host's part, and no more: creates the module's entry class through the
 * stand-in libxposed API, hands it SystemUI's package-loaded call, then calls hooked SystemUI
 * methods (stand-ins) through the installed hooks.
 * Run: {@code mvn -B test -Dtest=LsposedHostExample}
 */
@RunWith(RobolectricTestRunner.class)
public class LsposedHostExample {

    @Test
    public void run() {
        ClassLoader systemUi = DozeService.class.getClassLoader();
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
        System.out.println("Hooks installed:");
        HookBridge.hooks().forEach((origin, ids) -> System.out.println("  " + ids + " on " + origin));
        // Prints the entry's symbols field as the probe result.
        System.out.println("Probe: " + entry.symbols);

        DozeService doze = new DozeService();
        // The hooked setter applies the value and captures the doze service as the brightness
        // target, which the printed comparison shows.
        doze.setDozeScreenBrightness(40);
        System.out.println("setDozeScreenBrightness(40) -> screenBrightness=" + doze.screenBrightness
                + ", adapter captured=" + (AodBrightnessState.targetRef.get() == doze));

        DozeServiceHost host = new DozeServiceHost();
        host.setAodVisibility(false);
        host.startDozing();
        new DozeScreenBrightness().transitionTo(DozeMachine.State.DOZE, DozeMachine.State.DOZE_AOD);
        System.out.println("startDozing(), transitionTo(DOZE, DOZE_AOD) -> AOD policy controller captured="
                + (AodPolicyHolder.policyRef.get() == host) + ", doze state=" + AodBrightnessState.dozeState);
        // Cleared after printing, so later steps start with no captured controller or doze state.
        AodPolicyHolder.policyRef = new java.lang.ref.WeakReference<>(null);
        AodBrightnessState.dozeState = null;
        // With lyrics showing, the hook holds stopDozing: the host keeps dozing and the held
        // method is printed.
        synchronized (AodLifetimeController.INSTANCE) {
            AodLifetimeController.lyricsActive = true;
        }
        host.stopDozing();
        System.out.println("stopDozing() while lyrics show -> dozing=" + host.dozing
                + ", held call=" + AodLifetimeController.suppressedMethod);
        synchronized (AodLifetimeController.INSTANCE) {
            AodLifetimeController.lyricsActive = false;
        }
        host.stopDozing();
        System.out.println("stopDozing() without lyrics -> dozing=" + host.dozing);

        KeyguardEditorHelper editor = new KeyguardEditorHelper();
        // The flag is on only around this one call, so the printed editorStarts shows whether the
        // start was suppressed.
        EditorGestureFlags.enabled = true;
        editor.tryStartEditActivity();
        EditorGestureFlags.enabled = false;
        System.out.println("tryStartEditActivity() with the editor long-press suppressed -> editorStarts=" + editor.editorStarts);

        // SystemUI shows its AOD and the lockscreen; the clock morph runs.
        android.app.Activity activity = org.robolectric.Robolectric.setupActivity(android.app.Activity.class);
        // Setting an AOD container as content attaches it, and binding the section's views does
        // the same for the lockscreen; the idle runs the posted work before the overlay and card
        // are printed.
        activity.setContentView(new com.android.systemui.doze.AodContainerView(activity));
        com.android.systemui.keyguard.KeyguardSectionController section = new com.android.systemui.keyguard.KeyguardSectionController(activity);
        section.bindViews(section.keyguardRootView);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("AOD container attached -> lyric overlay=" + unnamed.AodOverlayManager.overlayLayout
                + ", lockscreen views bound -> lyric card=" + unnamed.LayoutHelper.surfaceRoot);
        com.android.keyguard.clock.ClockMorphController morph = new com.android.keyguard.clock.ClockMorphController();
        morph.mClockView = new android.view.View(activity);
        // With morphing on, the hook records the clock view, printed from capturedView.
        morph.setMorphing(true);
        System.out.println("setMorphing(true) -> captured clock view=" + unnamed.SystemUiClockMorph.capturedView.get());
        // The surfaces leave the lyric binder again (it unbinds once no surface is left).
        unnamed.LyricsModule.INSTANCE.keepBoundOnEmpty = false;
        unnamed.LyricsModule.INSTANCE.detach(unnamed.AodOverlayManager.INSTANCE);
        unnamed.LyricsModule.INSTANCE.detach(unnamed.LayoutHelper.INSTANCE);

        // Creating the plugin loader hooks again; the printed counter and handle keys show what
        // the registry holds afterwards.
        new PluginClassLoader(systemUi, systemUi);
        System.out.println("Late class loader hooked: hook passes=" + HookRegistry.INSTANCE.getCounter()
                + ", hooks=" + HookRegistry.handles.keySet());
    }
}
