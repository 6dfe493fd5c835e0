/*
 * Central static state and main-thread control for the lyric overlay on the always-on display.
 * Each entry point that touches views checks the looper first and reposts itself to the
 * main-thread handler when called from another thread. applyProjection records the new snapshot
 * and calls refreshSurface, which decides whether lyrics show and drives the stock AOD content,
 * the keeper, the fades, managed clock placement and the linger. refresh then pads the lyric view
 * clear of the clock and redraws the container. Flags shared with handler tasks are volatile, so a
 * write made on another thread is seen on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * The module's AOD surface inside SystemUI (log tag AodSurfaceController): its main-thread
 * handler, the container it draws in, whether the AOD shows, the stock AOD view it hides while
 * lyrics show, the managed clock placement setting, and the last placement the clock hook
 * applied. Refreshes redraw the surface.
 */
public final class ModuleLifecycle {
    public static final ModuleLifecycle INSTANCE = new ModuleLifecycle();
    /**
     * The handler is bound to the main looper when the class loads, so everything posted below
     * runs on the main thread, whoever calls.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /** The queued refresh after a SystemUI callback; dropped when a refresh runs at once. */
    public static final Runnable callbackRunnable = new HandlerTask(3);

    /** The AOD container the surface draws in (the one AodOverlayManager attached to). */
    public static final java.util.function.Supplier<Object> containerRef = () -> AodOverlayManager.containerRef.get();
    /** SystemUI's own AOD view, hidden (kept GONE) while the AOD shows lyrics. */
    public static WeakReference aodViewRef = new WeakReference<>(null);
    public static volatile boolean aodActive;
    /** Managed clock placement on, with the burn-in pattern it follows. */
    public static volatile boolean managedEnabled;
    /**
     * Starts as "static_bottom" until refreshSurface copies a shown snapshot's pattern; a hide
     * keeps the last pattern.
     */
    public static volatile String managedMode = "static_bottom";
    /** The last clock placement the AOD clock hook applied. */
    public static volatile AodRenderInfo renderInfo;
    public static volatile String lastRefreshReason;
    public static volatile long refreshCount;

    private ModuleLifecycle() {
    }

    /** Redraws the AOD surface (on the main thread) and records why. */
    public static void refresh(String reason) {
        // Off the main thread, the refresh is reposted with the same reason and this call returns
        // at once, so the work runs later.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(() -> refresh(reason));
            return;
        }
        lastRefreshReason = reason;
        refreshCount++;
        // Padding is set before requestLayout, so the layout pass that follows already uses the
        // new band.
        placeLyrics();
        Object container = containerRef.get();
        // Only a ViewGroup container is laid out and redrawn; any other value skips this step.
        if (container instanceof ViewGroup) {
            ((ViewGroup) container).requestLayout();
            ((ViewGroup) container).invalidate();
        }
    }

    /** The queued refresh (the same task as callbackRunnable). */
    public static final Runnable refreshRunnable = callbackRunnable;
    /** The AOD lyric surface is switched on. */
    public static volatile boolean enabled;
    /** The lyric snapshot the surface shows; null when none. */
    public static volatile LyricSnapshot currentSnapshot;
    /** A state waiting to be shown, and the last one shown (cleared when the surface turns off). */
    public static volatile Object pendingState;
    public static volatile Object cachedState;

    /** Shows a lyric snapshot on the surface. */
    public void applySnapshot(LyricSnapshot snapshot) {
        currentSnapshot = snapshot;
        refresh("snapshot");
    }

    /** Forgets why and how often the surface was refreshed (it starts over when it turns on). */
    public static void resetState() {
        lastRefreshReason = null;
        refreshCount = 0L;
    }

    /** Shows or hides the AOD overlay; a hide may fade out. */
    public static void updateVisibility(boolean visible, boolean animate) {
        android.widget.LinearLayout overlay = AodOverlayManager.overlayLayout;
        // Before the overlay exists, visibility requests are dropped rather than remembered.
        if (overlay == null) {
            return;
        }
        if (visible) {
            ViewAnimations.resetView(overlay);
            overlay.setVisibility(android.view.View.VISIBLE);
        } else if (animate) {
            ViewAnimations.animateExit(overlay, 320L);
        } else {
            // Without animation, any running animation is cancelled first so it cannot change the
            // view after it is set GONE.
            overlay.animate().cancel();
            overlay.setVisibility(android.view.View.GONE);
        }
    }

    /** Redraws the surface as the AOD starts or stops showing lyrics (setActive). */
    public static final AodListener activeListener = new AodListener();

    static {
        // The static block runs after activeListener is created, so the controller is set before
        // any setActive call can reach the listener. The controller reads aodActive when it runs,
        // giving "active" or "inactive".
        activeListener.controller = () -> refresh(aodActive ? "active" : "inactive");
    }

    /** Marks the AOD as showing lyrics (or not) and redraws. */
    public void setActive(boolean active) {
        // A call with the current value does nothing, so the listener gets one onStart or onStop
        // per real change. When refreshSurface calls setActive(true) and then setActive(show),
        // only the first call fires.
        if (aodActive != active) {
            aodActive = active;
            if (active) {
                activeListener.onStart();
            } else {
                activeListener.onStop();
            }
        }
    }

    /** Redraws the AOD surface after its container was laid out. */
    public static void refresh() {
        refresh("layout");
    }

    /** Lays the AOD overlay out again over its container (its size or rotation changed) and redraws. */
    public static void rebuild() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The whole rebuild is reposted, so refreshOverlay also runs on the main thread.
            handler.post(ModuleLifecycle::rebuild);
            return;
        }
        AodOverlayManager.refreshOverlay();
        refresh("rebuild");
    }

    /** While set, the overlay is put back in its container every 2750 ms (ControllerTask 0). */
    public static volatile boolean overlayActive;
    public static final ControllerTask keeperTask = new ControllerTask(0);
    public static final ControllerTask fadeInTask = new ControllerTask(1);
    /** Steps the managed clock placement once per burn-in interval (ControllerTask 2). */
    public static final ControllerTask positionCheckTask = new ControllerTask(2);
    /** Waits (up to 5 s) for the clock's first managed placement (ControllerTask 3). */
    public static final ControllerTask positionRetryTask = new ControllerTask(3);
    /** Drops a paused track's lyrics once their linger time is over (ControllerTask 4). */
    public static final ControllerTask lingerTask = new ControllerTask(4);
    public static final ControllerTask fadeOutTask = new ControllerTask(5);
    /** The fade in or out that runs, on fadeView (the overlay). */
    public static volatile boolean fadeInRunning;
    public static volatile boolean fadeOutRunning;
    public static View fadeView;
    public static long fadeStartMs;
    /**
     * Default fade lengths; fadeIn and fadeOut overwrite them on each call.
     */
    public static long fadeDurationMs = 300L;
    public static long fadeOutStartMs;
    public static long fadeOutDurationMs = 320L;
    public static float fadeOutFrom = 1f;
    public static float fadeOutTo;
    /** A fade-out that ends the overlay's showing (overlayVisible is cleared at its end). */
    public static boolean restoreOnFadeOut;
    public static volatile boolean overlayVisible;
    /** The burn-in pattern of managed clock placement, and its interval. */
    public static volatile String surfaceKey;
    /**
     * Stays at 60000 ms until a shown snapshot sets it; refreshSurface never lets it fall below
     * 1000 ms.
     */
    public static volatile long managedRetryMs = 60000L;
    public static int positionRetries;
    /** Set when the clock never took a managed placement: stock geometry until the next session. */
    public static volatile boolean stockGeometryFallback;
    /** The projection shown, the one waiting for a surface, and the one shown before. */
    public static volatile LyricSnapshot activeSnapshot;
    public static volatile LyricSnapshot pendingSnapshot;
    public static volatile LyricSnapshot previousSnapshot;
    /** The settings of the current attach (AodOverlayManager's). */
    public static volatile AodConfig config;

    /** Whether the overlay is in a container that is on screen. */
    public static boolean isSurfaceReady() {
        Object container = containerRef.get();
        // All three must hold: an overlay exists, the container is a View, and that View is
        // attached to a window.
        return AodOverlayManager.overlayLayout != null && container instanceof View && ((View) container).isAttachedToWindow();
    }

    /** Starts or stops the keeper that puts the overlay back in its container. */
    public static void setOverlayActive(boolean active) {
        // Any queued keeper run is removed first, so repeated true calls leave a single pending
        // run 2750 ms away instead of several.
        handler.removeCallbacks(keeperTask);
        overlayActive = active;
        if (active) {
            handler.postDelayed(keeperTask, 2750L);
        }
    }

    /** Puts the overlay back in the container's ViewOverlay if SystemUI dropped it, and lays it out. */
    public static void attachToGroup(ViewGroup container) {
        View overlay = AodOverlayManager.overlayLayout;
        // The parent check keeps an overlay that is still in place from being added twice;
        // refreshOverlay runs in both cases.
        if (overlay != null && overlay.getParent() == null) {
            container.getOverlay().add(overlay);
        }
        AodOverlayManager.refreshOverlay();
    }

    /** Fades the view in from transparent over durationMs (smoothstep, ControllerTask 1). */
    public static void fadeIn(View view, long durationMs) {
        // A running fade-out is stopped without ending the overlay's showing, so the two fades
        // never drive fadeView at the same time.
        finishFadeOut(false);
        fadeView = view;
        fadeStartMs = android.os.SystemClock.elapsedRealtime();
        fadeDurationMs = durationMs;
        fadeInRunning = true;
        // Alpha is set to 0 before posting, so the view is transparent even before the task first
        // runs.
        view.setAlpha(0f);
        // Removing before posting keeps a single fadeInTask queued when fades restart quickly.
        handler.removeCallbacks(fadeInTask);
        handler.post(fadeInTask);
    }

    public static void clearFadeIn() {
        fadeInRunning = false;
        handler.removeCallbacks(fadeInTask);
    }

    /** Fades the view from its alpha to `to` (ControllerTask 5); restore ends the overlay's showing. */
    public static void fadeOut(View view, float to, long durationMs, boolean restore) {
        clearFadeIn();
        fadeView = view;
        // The fade starts from the current alpha. A fade-out that interrupts a fade-in at alpha
        // 0.4 runs from 0.4, not from 1.
        fadeOutFrom = view.getAlpha();
        fadeOutTo = to;
        fadeOutStartMs = android.os.SystemClock.elapsedRealtime();
        fadeOutDurationMs = durationMs;
        restoreOnFadeOut = restore;
        fadeOutRunning = true;
        handler.removeCallbacks(fadeOutTask);
        handler.post(fadeOutTask);
    }

    /** Stops a fade-out; restore still ends the overlay's showing. */
    public static void finishFadeOut(boolean restore) {
        fadeOutRunning = false;
        handler.removeCallbacks(fadeOutTask);
        // restoreOnFadeOut is always cleared. So a fade-out meant to end the showing that is
        // stopped with restore false leaves overlayVisible set.
        if (restore) {
            overlayVisible = false;
        }
        restoreOnFadeOut = false;
    }

    /**
     * Shows the AOD lyrics of the active projection, or hides them: fades the overlay, holds the
     * AOD open while lyrics show (AodLifetimeController), starts managed clock placement and its
     * burn-in stepping, or restores the stock clock, and waits out a paused track's linger time.
     */
    public static void refreshSurface(boolean animate, boolean force) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(() -> refreshSurface(animate, force));
            return;
        }
        LyricSnapshot snapshot = activeSnapshot;
        View overlay = AodOverlayManager.overlayLayout;
        // Lyrics show only when there is a snapshot, a built overlay and an eligible snapshot;
        // losing any one of the three hides them.
        boolean show = snapshot != null && overlay != null && AodOverlayManager.isEligible(snapshot);
        config = AodOverlayManager.config;
        if (overlay != null) {
            // Whenever the overlay exists, the manager is registered again as the AOD surface; put
            // with the same key replaces the entry.
            AodLinkageCoordinator.surfaces.put(ScreenType.AOD, AodOverlayManager.INSTANCE);
        }
        if (show) {
            // When showing, activation happens before anything else changes, and the closing
            // setActive(show) is then a repeat that does nothing; on a hide, that closing call is
            // the only one.
            INSTANCE.setActive(true);
        }
        // SystemUI's own AOD content stays hidden (the hook keeps it GONE) while the lyrics show.
        Object container = containerRef.get();
        // When this read does not give a View, the stock content is left alone.
        Object stockContent = container == null ? null : ReflectUtil.readField(container, "mAodContentView");
        if (stockContent instanceof View) {
            boolean hide = show && snapshot.suppressStockAodContent;
            // The weak reference is replaced on every call: it holds the stock view only while
            // that view is hidden, and null otherwise.
            aodViewRef = new WeakReference<>(hide ? stockContent : null);
            ((View) stockContent).setVisibility(hide ? View.GONE : View.VISIBLE);
        }
        AodLifetimeController.setLyricsActive(show);
        setOverlayActive(show);
        // Managed placement needs the shown snapshot to ask for it, a pattern that
        // AodClockZoneBounds accepts, and no stock-geometry fallback in this session.
        boolean managed = show && snapshot.positionFollowingEnabled && AodClockZoneBounds.isValidKey(snapshot.burnInPattern)
                && !stockGeometryFallback;
        surfaceKey = show ? snapshot.burnInPattern : null;
        managedMode = show ? snapshot.burnInPattern : managedMode;
        // The interval has a floor of 1000 ms, so a snapshot asking for 200 ms steps every 1000
        // ms; a hide keeps the last pattern and interval.
        managedRetryMs = show ? Math.max(1000L, snapshot.burnInIntervalMs) : managedRetryMs;
        // Placement timers restart only when managed changes or force is set, so ordinary
        // refreshes leave the clock's step schedule running.
        if (managed != managedEnabled || force) {
            managedEnabled = managed;
            handler.removeCallbacks(positionCheckTask);
            handler.removeCallbacks(positionRetryTask);
            // Both tasks are removed and the retry count is reset before the choice, so a restart
            // never leaves an older check queued.
            positionRetries = 0;
            if (managed) {
                handler.post(positionRetryTask);
            } else {
                SurfaceHookState.restoreStock();
            }
        }
        if (show) {
            INSTANCE.refreshLayout(false);
            // A running fade-out also counts as hidden, so new lyrics that arrive during a
            // fade-out bring the overlay back.
            if (!overlayVisible || fadeOutRunning) {
                overlayVisible = true;
                overlay.setVisibility(View.VISIBLE);
                // With animate, the overlay fades in from 0 over 300 ms; without it, any fade-out
                // is stopped and alpha jumps to 1.
                if (animate) {
                    fadeIn(overlay, 300L);
                } else {
                    finishFadeOut(false);
                    overlay.setAlpha(1f);
                }
            }
            // Any queued linger is dropped on every show and queued again only for a paused track
            // that may linger, so a resumed track keeps its lyrics.
            handler.removeCallbacks(lingerTask);
            if (snapshot.pauseRetentionEligible && !snapshot.playbackActive) {
                handler.post(lingerTask);
            }
        } else if (overlayVisible && overlay != null) {
            if (animate) {
                fadeOut(overlay, 0f, 320L, true);
            } else {
                finishFadeOut(true);
                overlay.setAlpha(0f);
            }
        } else if (overlay == null) {
            overlayVisible = false;
        }
        INSTANCE.setActive(show);
    }

    /** Takes a projection from the lyric client (null: none or expired) and shows it. */
    public static void applyProjection(LyricSnapshot snapshot) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(() -> applyProjection(snapshot));
            return;
        }
        // An empty projection while the shown one may linger keeps it on screen: only the linger
        // task is queued, and activeSnapshot stays as it was.
        if (snapshot == null && activeSnapshot != null && activeSnapshot.pauseRetentionEligible) {
            // A paused track's lyrics linger (ControllerTask 4 drops them).
            handler.post(lingerTask);
            return;
        }
        previousSnapshot = activeSnapshot;
        activeSnapshot = snapshot;
        // With no overlay yet, the snapshot is also kept as pending until a surface exists; once
        // the overlay exists, pending is cleared.
        pendingSnapshot = AodOverlayManager.overlayLayout == null ? snapshot : null;
        // A session starts again when lyrics go away or appear after none. Only then is the
        // stock-geometry fallback cleared, so it holds through track changes.
        if (snapshot == null || previousSnapshot == null) {
            stockGeometryFallback = false;
        }
        refreshSurface(true, false);
    }

    /** Hands the active projection to the overlay's lyric view and lays the overlay out again. */
    public void refreshLayout(boolean force) {
        LyricSnapshot snapshot = activeSnapshot;
        android.widget.LinearLayout overlay = AodOverlayManager.overlayLayout;
        // The lyric view must be the overlay's first child; otherwise only the overlay layout is
        // redone.
        if (snapshot != null && overlay != null && overlay.getChildCount() > 0 && overlay.getChildAt(0) instanceof LyricView) {
            ((LyricView) overlay.getChildAt(0)).setContent(canvasContent(snapshot, AodOverlayManager.customization, "aod"));
        }
        AodOverlayManager.refreshOverlay();
    }

    /**
     * The lines and style of a projection as a surface's lyric view draws them: the projection's
     * content (LyricSnapshot.toDraft) with the palette, metadata sizes, secondary brightness and line
     * limit of the surface's profile ("aod" or "lockscreen") in the taken customization; without
     * one, the lyric view's own defaults.
     */
    public static AodCanvasContent canvasContent(LyricSnapshot snapshot, CompiledCustomization customization, String surface) {
        LyricRenderContent d = snapshot.toDraft();
        // Each lookup allows null: no customization, no profiles map, or no profile for the
        // surface all fall back to the defaults below.
        java.util.Map profiles = customization != null ? customization.profiles : null;
        CompiledSurfaceProfile p = profiles != null ? (CompiledSurfaceProfile) profiles.get(surface) : null;
        // Without a profile, the defaults are metadata size 100, artist size 80, an empty palette,
        // bright secondary text and 3 lines. A profile with a null palette keeps its other values
        // and gets an empty palette.
        return new AodCanvasContent(d.trackGeneration, d.metadata, d.original, d.romanized, d.translated, d.alignedRight,
                d.lineLevelSync, d.lineStartMs, d.lineEndMs, d.positionMs, d.sampledAtElapsedMs, d.speed, d.words, d.ruby,
                d.layoutGroups, d.weight, d.textSizeMode, d.textSizeCustom, d.secondaryMode, d.animationMode, d.glowMode,
                d.motionMode, d.lineSyncFillMode, d.overflowMode, d.transitionMode, d.fontFamily, d.alignmentMode,
                d.metadataVisible, d.metadataAnchor, d.metadataLayout, p != null ? p.metadataSizePercent : 100,
                p != null ? p.metadataArtistSizePercent : 80, d.secondLine, d.adaptiveSectioning,
                p != null && p.palette != null ? p.palette : kotlin.collections.MapsKt.emptyMap(),
                p == null || p.secondaryTextBright, p != null ? p.lyricLineLimit : 3, d.sourceRowOrdinal);
    }

    /**
     * Keeps the lyrics clear of the AOD clock, as the clock hook last placed it (renderInfo), and of
     * the in-display fingerprint icon: the lyrics take the larger free band above or below the
     * clock (upright overlay only; the clock's area is taken to span the container).
     */
    static void placeLyrics() {
        android.widget.LinearLayout overlay = AodOverlayManager.overlayLayout;
        // Nothing is padded unless the overlay's first child is a LyricView.
        if (overlay == null || overlay.getChildCount() == 0 || !(overlay.getChildAt(0) instanceof LyricView)) {
            return;
        }
        View lyrics = overlay.getChildAt(0);
        AodRenderInfo info = renderInfo;
        int height = overlay.getHeight();
        int top = 0;
        int bottom = 0;
        // Padding goes back to 0 unless both clock bounds are known, the overlay has a height and
        // it is upright. So a rotation or a missing bound clears any earlier band.
        if (info != null && info.top != null && info.bottom != null && height > 0 && AodOverlayManager.rotation == 0) {
            // The fingerprint icon's y limits the usable bottom; without an icon, the overlay's
            // own bottom is used.
            int limit = info.iconY != null ? Math.min(height, info.iconY) : height;
            int above = info.top;
            int below = limit - info.bottom;
            // Example: height 2000, clock top 600, clock bottom 900, icon at 1700 give above 600
            // and below 800. Below wins, so top padding is 900 and bottom padding 300, leaving the
            // band 900..1700. With clock top 1000 and bottom 1300, above 1000 beats below 400, and
            // bottom padding 1000 leaves 0..1000.
            if (above > below) {
                bottom = Math.max(0, height - info.top);
            } else {
                top = Math.max(0, info.bottom);
                bottom = Math.max(0, height - limit);
            }
        }
        // Comparing first skips setPadding, and the layout it may trigger, when the padding has
        // not changed.
        if (lyrics.getPaddingTop() != top || lyrics.getPaddingBottom() != bottom) {
            lyrics.setPadding(lyrics.getPaddingLeft(), top, lyrics.getPaddingRight(), bottom);
        }
    }
}
