/*
 * Robolectric tests that install the module's hooks into SystemUI classes and then drive its
 * surfaces through them: the AOD overlay and its fades, a held stopDozing and its delayed replay,
 * the clock's burn-in placement, the lockscreen card's progress, the AOD-to-lockscreen linkage and
 * clock-morph capture. Every test starts from loadModule, which must run before any hooked view or
 * host is built. The binder, LyricsModule.INSTANCE, and the static fields of AodOverlayManager,
 * LayoutHelper, ModuleLifecycle and AodLifetimeController outlive each test, so tearDown empties
 * them. Time moves only when idle advances the paused main looper, which in Robolectric also moves
 * SystemClock.elapsedRealtime.
 */
package com.eza.hyperglow.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import com.android.keyguard.clock.ClockMorphController;
import com.android.systemui.doze.AodContainerView;
import com.android.systemui.doze.DozeService;
import com.android.systemui.keyguard.KeyguardSectionController;
import com.android.systemui.statusbar.phone.AodLinkageController;
import com.android.systemui.statusbar.phone.DozeServiceHost;

import io.github.libxposed.api.HookBridge;
import io.github.libxposed.api.XposedModuleInterface;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AodLifetimeController;
import unnamed.AodLinkageCoordinator;
import unnamed.AodOverlayManager;
import unnamed.CompiledCustomization;
import unnamed.CompiledSurfaceProfile;
import unnamed.ComposeUtils;
import unnamed.DefaultConfig;
import unnamed.LayoutHelper;
import unnamed.LyricView;
import unnamed.LinkageState;
import unnamed.LyricSnapshot;
import unnamed.LyricsBinder;
import unnamed.LyricsModule;
import unnamed.ModuleLifecycle;
import unnamed.ScreenType;
import unnamed.SystemUiClockMorph;

/**
 * The module's surfaces inside SystemUI, started through HookEntry's
 * hooks on the stand-in SystemUI classes, with projections handed over as the lyric binder does.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleSurfacesTest {
    /**
     * One binder is shared by every test; surfaces read its projection field when they attach, so
     * each test sets it first and tearDown sets it back to null.
     */
    private final LyricsBinder binder = LyricsModule.INSTANCE;
    private Activity activity;

    @Before
    public void loadModule() {
        // DozeService's loader is handed over as SystemUI's, so the hooks bind to the very classes
        // these tests go on to instantiate.
        ClassLoader systemUi = DozeService.class.getClassLoader();
        HookEntry entry = new HookEntry(HookBridge.FRAMEWORK, () -> HookEntry.SYSTEM_UI);
        // Loading with SystemUI's package name installs the hooks the tests depend on, such as the
        // container's onAttachedToWindow and the section's bindViews.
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
        // setupActivity creates and resumes the activity, so a view given to setContentView is
        // attached to a window and its attach hook fires.
        activity = Robolectric.setupActivity(Activity.class);
    }

    @After
    public void tearDown() {
        binder.projection = null;
        // Attached surfaces keep the bridge bound (LyricsBinder.prepare): let the binder go.
        binder.keepBoundOnEmpty = false;
        // Both surfaces are detached from the binder, after keepBoundOnEmpty is cleared, so
        // nothing keeps the binding into the next test.
        binder.detach(AodOverlayManager.INSTANCE);
        binder.detach(LayoutHelper.INSTANCE);
        // Null goes to both the lifecycle and the lockscreen card so no lyrics stay applied.
        ModuleLifecycle.applyProjection(null);
        LayoutHelper.showSnapshot(null);
        AodOverlayManager.INSTANCE.detach();
        LayoutHelper.INSTANCE.detach();
        // 3000 ms outlasts the 400 ms fades and the 500 to 1100 ms replay wait seen below, so no
        // delayed task from this test runs during the next one.
        idle(3000);
        // The flag is written while holding the monitor of AodLifetimeController.INSTANCE.
        synchronized (AodLifetimeController.INSTANCE) {
            AodLifetimeController.lyricsActive = false;
        }
    }

    private static void idle(long ms) {
        // In paused looper mode idleFor advances the main looper's clock by ms and runs every task
        // due within that span; an ms of 0 runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A visible, playing projection of "Hello" at 30 s of a 160 s track, sampled now. */
    private static LyricSnapshot projection(boolean positionFollowing) {
        // Only positionFollowing varies between callers; the clock test is the one that passes
        // true.
        long now = SystemClock.elapsedRealtime();
        return new LyricSnapshot(1L, 0, 1L, now, 0L, true, true, false, true, true, true, false, positionFollowing,
                "vertical_swap", 1000L, true, false, "portrait", 0.5f, 1000L, 0.5f, 1f, 2f, 2f, 2f, 2f, null, 0L,
                "Hello", "", "", "", false, true, 0L, 4000L, 160000L, 30000L, now, 1f, List.of(), List.of(), List.of(),
                "Medium", "normal", 100, "Main only", "Gradient", "Off", "Fluid", "Top to bottom", "Wrap", "Fade up",
                "noto", "auto", true, "top", "stacked", true, -1);
    }

    /** SystemUI shows its AOD: the container is attached to a window (with the projection waiting). */
    private AodContainerView showAod(LyricSnapshot snapshot) {
        // The projection is set before the container exists, so the attach hook finds it waiting
        // and shows the overlay at once.
        binder.projection = snapshot;
        AodContainerView aod = new AodContainerView(activity);
        activity.setContentView(aod);
        // 50 ms lets the attach work posted to the main looper run.
        idle(50);
        return aod;
    }

    @Test
    public void aodOverlayAttachesAndFadesInWithTheLyricsThenOutWhenTheyExpire() {
        AodContainerView aod = showAod(projection(false));
        View overlay = AodOverlayManager.overlayLayout;
        assertNotNull("attached through the container's onAttachedToWindow hook", overlay);
        assertSame(aod, AodOverlayManager.containerRef.get());
        // The overlay takes over: SystemUI's own AOD content is hidden while lyrics show.
        assertEquals(View.GONE, aod.mAodContentView.getVisibility());
        // 400 ms is long enough for the fade-in to finish, so alpha must be exactly 1.
        idle(400);
        assertEquals(1f, overlay.getAlpha(), 0f);
        assertTrue(ModuleLifecycle.overlayVisible);

        // Expiry is checked against a time 5001 ms past the current clock, late enough that the
        // projection must be dropped; the fade-out then brings the stock content back.
        binder.expireStaleProjection(SystemClock.elapsedRealtime() + 5001L);
        idle(400);
        assertEquals(0f, overlay.getAlpha(), 0f);
        assertFalse(ModuleLifecycle.overlayVisible);
        assertEquals(View.VISIBLE, aod.mAodContentView.getVisibility());
    }

    @Test
    public void aodProfileOfTheTakenCustomizationChangesWhatTheOverlayDraws() {
        showAod(projection(false));
        CompiledCustomization customization = DefaultConfig.compile(DefaultConfig.fallback());
        // Profiles are keyed by surface name; the aod profile is changed in place before the
        // customization is handed over.
        CompiledSurfaceProfile aod = customization.profiles.get("aod");
        aod.palette = Map.of("primaryText", "mint");
        aod.lyricLineLimit = 1;
        // The binder hands an accepted configuration to its surfaces.
        AodOverlayManager.INSTANCE.onCustomization(customization);
        idle(50);
        // The overlay's first child is the lyric view built from the new customization.
        LyricView lyrics = (LyricView) AodOverlayManager.overlayLayout.getChildAt(0);
        // The palette name is resolved with the same parseColor call, -1 being its fallback.
        assertEquals(ComposeUtils.parseColor("mint", -1), lyrics.colorScheme.primaryText);
        assertEquals(1, lyrics.config.lyricLineLimit);
        // The static customization is cleared here because tearDown does not reset it.
        AodOverlayManager.customization = null;
    }

    @Test
    public void heldStopDozingIsReplayedAfterTheLyricsEnd() {
        showAod(projection(false));
        DozeServiceHost host = new DozeServiceHost();
        // The hooked stopDozing is held back while lyrics show, so the host keeps dozing.
        host.stopDozing();
        assertTrue("held while the lyrics show", host.dozing);

        binder.expireStaleProjection(SystemClock.elapsedRealtime() + 5001L);
        // After expiry the replay is delayed: still dozing at 500 ms, done by 1100 ms.
        idle(500);
        assertTrue("the replay waits", host.dozing);
        idle(600);
        assertFalse(host.dozing);
    }

    @Test
    public void lyricsComingBackBeforeTheReplayDropIt() {
        showAod(projection(false));
        DozeServiceHost host = new DozeServiceHost();
        host.stopDozing();
        binder.expireStaleProjection(SystemClock.elapsedRealtime() + 5001L);
        idle(500);
        // New lyrics at 500 ms, before the replay runs, cancel it: at 1500 ms the host still
        // dozes.
        AodOverlayManager.INSTANCE.onProjection(projection(false));
        idle(1000);
        assertTrue(host.dozing);
    }

    @Test
    public void clockTakesManagedBurnInPlacesWhileLyricsShowAndIsRestoredAfter() {
        // The container is attached with no projection waiting, so the clock starts out unmanaged.
        AodContainerView aod = new AodContainerView(activity);
        activity.setContentView(aod);
        idle(50);
        // SystemUI places its clock at the stock place.
        aod.mClockView.updateTranslation(false, 0, 0f);
        assertEquals(0f, aod.mClockView.getTranslationY(), 0f);

        binder.projection = projection(true);
        // A position-following projection is handed to the overlay directly; idle(0) runs what is
        // due without letting time pass, so the first placement is read before any zone change.
        AodOverlayManager.INSTANCE.onProjection(binder.projection);
        idle(0);
        float first = aod.mClockView.getTranslationY();
        assertNotEquals(0f, first, 0f);
        // The lyrics keep clear of the placed clock.
        View lyrics = AodOverlayManager.overlayLayout.getChildAt(0);
        // The lyrics' top padding is the clock's rounded translation plus its height, e.g. a
        // translation of 120.4 and a height of 80 give a padding of 200.
        assertEquals(Math.round(first) + aod.mClockView.getHeight(), lyrics.getPaddingTop());
        // A second later the clock has moved to another burn-in zone.
        idle(1000);
        assertNotEquals("the next burn-in zone", first, aod.mClockView.getTranslationY(), 0f);

        binder.expireStaleProjection(SystemClock.elapsedRealtime() + 5001L);
        idle(0);
        // Once the lyrics expire the clock is put back at the stock place.
        assertEquals(0f, aod.mClockView.getTranslationY(), 0f);
    }

    @Test
    public void lockscreenCardShowsTheLyricsWithTheirProgress() {
        binder.projection = projection(false);
        KeyguardSectionController section = new KeyguardSectionController(activity);
        activity.setContentView(section.keyguardRootView);
        // The hooked bindViews adds the card under keyguardTranslationInfo and stores it in
        // LayoutHelper.surfaceRoot.
        section.bindViews(section.keyguardRootView);
        idle(0);
        FrameLayout card = LayoutHelper.surfaceRoot;
        assertNotNull("attached through the bindViews hook", card);
        assertSame(section.keyguardTranslationInfo, card.getParent());
        assertEquals(View.VISIBLE, card.getVisibility());
        // Progress is position over duration, 30000 / 160000 = 0.1875; ten seconds of looper time
        // on a playing track move it to 40000 / 160000 = 0.25.
        assertEquals(30000f / 160000f, LayoutHelper.progressView.progress, 0.001f);
        idle(10000);
        assertEquals(40000f / 160000f, LayoutHelper.progressView.progress, 0.001f);

        // unbindViews takes the card out again and clears surfaceRoot.
        section.unbindViews(section.keyguardRootView);
        idle(0);
        assertNull(LayoutHelper.surfaceRoot);
        assertEquals(0, section.keyguardTranslationInfo.getChildCount());
    }

    @Test
    public void linkageToTheLockscreenHandsTheLyricsOffFromTheAod() {
        showAod(projection(false));
        // 400 ms lets the overlay finish fading in before the linkage starts.
        idle(400);
        // A linkage toward the lockscreen puts the state machine in TO_LOCKSCREEN with the AOD as
        // transition source; 1200 ms later it has settled in LOCKSCREEN.
        new AodLinkageController().onLinkageStart(0, true);
        idle(0);
        assertEquals(LinkageState.TO_LOCKSCREEN, AodLinkageCoordinator.stateMachine.state);
        assertEquals(ScreenType.AOD, AodLinkageCoordinator.stateMachine.authority.transitionSource);
        idle(1200);
        assertEquals(LinkageState.LOCKSCREEN, AodLinkageCoordinator.stateMachine.state);
    }

    @Test
    public void clockMorphViewIsCapturedWhileTheMorphRuns() {
        ClockMorphController morph = new ClockMorphController();
        // The host and clock view are filled in by hand; the hooked setMorphing(true) then marks
        // the morph active and captures that view, and false releases it.
        morph.mClockHost = new ClockMorphController.ClockHost();
        morph.mClockHost.mClockView = new View(activity);
        morph.setMorphing(true);
        assertTrue(SystemUiClockMorph.active);
        assertSame(morph.mClockHost.mClockView, SystemUiClockMorph.capturedView.get());
        morph.setMorphing(false);
        assertNull(SystemUiClockMorph.capturedView.get());
    }
}
