/*
 * A single Runnable type whose taskId selects one of nine handler jobs: re-attaching the overlay,
 * fade-in and fade-out animation frames, managed position polling and retries, pause-linger expiry
 * for two snapshot holders, emoji loading, and a layout tick loop. Most branches read and write
 * shared static state in ModuleLifecycle, SurfaceHookState or LayoutHelper. Each branch
 * reschedules itself with postDelayed until a flag clears or a finish condition is met.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

public final class ControllerTask implements Runnable {
    /**
     * Selects the branch in run: the values 0 to 7 each have their own job, and any other value
     * runs the layout tick loop.
     */
    public final int taskId;

    public ControllerTask(int id) {
        this.taskId = id;
    }

    @Override
    public final void run() {
        int i = this.taskId;
        // Id 0: while the overlay is active, it re-attaches the overlay to the container every
        // 2750 ms. A cleared container reference or a surface that is not ready turns the overlay
        // off and ends the loop.
        if (i == 0) {
            if (ModuleLifecycle.overlayActive) {
                ViewGroup container = (ViewGroup) ModuleLifecycle.containerRef.get();
                if (container == null || !ModuleLifecycle.isSurfaceReady()) {
                    ModuleLifecycle.setOverlayActive(false);
                    return;
                }
                ModuleLifecycle.attachToGroup(container);
                ModuleLifecycle.handler.postDelayed(this, 2750L);
                return;
            }
            return;
        }
        // Id 1 runs one fade-in frame and reposts every 16 ms until progress reaches 1, after
        // which clearFadeIn ends the animation.
        if (i == 1) {
            if (!ModuleLifecycle.fadeInRunning) {
                return;
            }
            View fv = ModuleLifecycle.fadeView;
            if (fv == null) {
                ModuleLifecycle.clearFadeIn();
                return;
            }
            long elapsedMs = SystemClock.elapsedRealtime() - ModuleLifecycle.fadeStartMs;
            // Negative elapsed time is treated as zero, so the first frame never starts below
            // alpha 0.
            float elapsed = elapsedMs >= 0L ? elapsedMs : 0L;
            long durationMs = ModuleLifecycle.fadeDurationMs;
            // Duration is floored at 1 ms to avoid dividing by zero. For example, 150 ms elapsed
            // over a 300 ms duration gives t = 0.5.
            float t = MathUtils.coerceIn(elapsed / (durationMs < 1L ? 1L : durationMs), 0.0f, 1.0f);
            float clamped = MathUtils.coerceIn(t, 0.0f, 1.0f);
            // smoothstep easing
            float eased = (3.0f - clamped * 2.0f) * (clamped * clamped);
            // At t = 0.5 the eased alpha is (3 - 1) * 0.25 = 0.5, and at t = 0.25 it is 2.5 *
            // 0.0625 = 0.15625.
            fv.setAlpha(eased);
            fv.invalidate();
            ViewGroup container2 = (ViewGroup) ModuleLifecycle.containerRef.get();
            if (container2 != null) {
                container2.invalidate();
            }
            if (t < 1.0f) {
                ModuleLifecycle.handler.postDelayed(this, 16L);
                return;
            } else {
                ModuleLifecycle.clearFadeIn();
                return;
            }
        }
        // Id 2 polls the managed position while managed mode is on and the surface key is valid.
        // It repeats after managedRetryMs when resolvePosition succeeds and after 1000 ms when it
        // fails.
        if (i == 2) {
            if (!ModuleLifecycle.managedEnabled || !AodClockZoneBounds.isValidKey(ModuleLifecycle.surfaceKey)) {
                return;
            }
            Handler aodModeHandler = SurfaceHookState.handler;
            boolean isReady = SurfaceHookState.resolvePosition(ModuleLifecycle.surfaceKey, true);
            ModuleLifecycle.handler.postDelayed(this, isReady ? ModuleLifecycle.managedRetryMs : 1000L);
            return;
        }
        // Id 3 checks whether the current activity's entry already holds a managed decision,
        // reading it under the entries map's lock.
        if (i == 3) {
            if (!ModuleLifecycle.managedEnabled) {
                return;
            }
            boolean shown;
            WeakHashMap stateMap = SurfaceHookState.entries;
            synchronized (stateMap) {
                Object activity = SurfaceHookState.currentRef.get();
                if (activity != null) {
                    ControllerState activityEntry = (ControllerState) stateMap.get(activity);
                    // A missing entry and a null decision both count as not shown.
                    shown = (activityEntry != null ? activityEntry.currentManagedDecision : null) != null;
                } else {
                    shown = false;
                }
            }
            // When nothing is shown, a successful resolve resets the retry count and hands over to
            // the periodic position check. Each failure retries after 1000 ms, and the fifth
            // consecutive failure switches to stock geometry instead of retrying.
            if (!shown) {
                if (SurfaceHookState.resolvePosition(ModuleLifecycle.surfaceKey, false)) {
                    ModuleLifecycle.positionRetries = 0;
                    if (AodClockZoneBounds.isValidKey(ModuleLifecycle.surfaceKey)) {
                        ModuleLifecycle.handler.postDelayed(ModuleLifecycle.positionCheckTask, ModuleLifecycle.managedRetryMs);
                        return;
                    }
                    return;
                }
                ModuleLifecycle.positionRetries++;
                if (ModuleLifecycle.positionRetries < 5) {
                    ModuleLifecycle.handler.postDelayed(this, 1000L);
                    return;
                } else {
                    ModuleLifecycle.stockGeometryFallback = true;
                    ModuleLifecycle.refreshSurface(false, false);
                    Logger.warn("AodSurfaceController", "Managed AOD position unavailable; using stock geometry");
                    return;
                }
            }
            // When a decision is already shown, the retry count is reset and periodic checks start
            // only if the key is valid.
            ModuleLifecycle.positionRetries = 0;
            if (AodClockZoneBounds.isValidKey(ModuleLifecycle.surfaceKey)) {
                ModuleLifecycle.handler.postDelayed(ModuleLifecycle.positionCheckTask, ModuleLifecycle.managedRetryMs);
                return;
            }
            return;
        }
        // Id 4 expires the active snapshot once its pause linger time has passed, but only for
        // snapshots eligible for pause retention.
        if (i == 4) {
            LyricSnapshot noLeadingWhitespacePattern = ModuleLifecycle.activeSnapshot;
            if (noLeadingWhitespacePattern == null) {
                return;
            }
            LyricSnapshot active = noLeadingWhitespacePattern.pauseRetentionEligible ? noLeadingWhitespacePattern : null;
            if (active == null) {
                return;
            }
            // Linger defaults to 5000 ms when no config is loaded.
            AodConfig config = ModuleLifecycle.config;
            // null means the snapshot's linger time is over
            Long nextCheckMs = LongUtils.remainingDelay(active.sampledAtElapsedMs, config != null ? config.pauseLingerMs : 5000L, SystemClock.elapsedRealtime());
            if (nextCheckMs == null) {
                ModuleLifecycle.activeSnapshot = null;
                ModuleLifecycle.pendingSnapshot = null;
                LyricSnapshot previous = null;
                LyricSnapshot lyricSnapshot = ModuleLifecycle.previousSnapshot;
                // The previous snapshot is kept only when it differs from the one just expired, so
                // the expired snapshot never survives as previous.
                if (lyricSnapshot != null && lyricSnapshot != active) {
                    previous = lyricSnapshot;
                }
                ModuleLifecycle.previousSnapshot = previous;
                ModuleLifecycle.refreshSurface(false, false);
                ModuleLifecycle.INSTANCE.refreshLayout(false);
                return;
            }
            // A remaining delay of Long.MAX_VALUE schedules nothing; any other value reposts this
            // task after that many milliseconds.
            if (nextCheckMs.longValue() != Long.MAX_VALUE) {
                ModuleLifecycle.handler.postDelayed(this, nextCheckMs.longValue());
                return;
            }
            return;
        }
        // Id 5 runs one fade-out frame, moving alpha from fadeOutFrom to fadeOutTo with the same
        // clamped smoothstep curve and 16 ms reposts.
        if (i == 5) {
            if (!ModuleLifecycle.fadeOutRunning) {
                return;
            }
            View fadeView = ModuleLifecycle.fadeView;
            if (fadeView == null) {
                ModuleLifecycle.finishFadeOut(false);
                return;
            }
            long pickupElapsedMs = SystemClock.elapsedRealtime() - ModuleLifecycle.fadeOutStartMs;
            float elapsed = pickupElapsedMs >= 0L ? pickupElapsedMs : 0L;
            long durationMs = ModuleLifecycle.fadeOutDurationMs;
            float progress = MathUtils.coerceIn(elapsed / (durationMs < 1L ? 1L : durationMs), 0.0f, 1.0f);
            float p2 = MathUtils.coerceIn(progress, 0.0f, 1.0f);
            // smoothstep easing
            float eased2 = (3.0f - p2 * 2.0f) * (p2 * p2);
            float from = ModuleLifecycle.fadeOutFrom;
            // The alpha is a linear mix by the eased value. For example, going from 0.8 to 0.2 at
            // eased 0.15625 gives 0.8 - 0.6 * 0.15625 = 0.70625.
            fadeView.setAlpha(((ModuleLifecycle.fadeOutTo - ModuleLifecycle.fadeOutFrom) * eased2) + from);
            fadeView.invalidate();
            ViewGroup container3 = (ViewGroup) ModuleLifecycle.containerRef.get();
            if (container3 != null) {
                container3.invalidate();
            }
            if (progress < 1.0f) {
                ModuleLifecycle.handler.postDelayed(this, 16L);
                return;
            }
            // On completion the alpha is set exactly to the target, and a pending restore request
            // hides the overlay and is then consumed.
            ModuleLifecycle.fadeOutRunning = false;
            fadeView.setAlpha(ModuleLifecycle.fadeOutTo);
            if (ModuleLifecycle.restoreOnFadeOut) {
                ModuleLifecycle.overlayVisible = false;
                ModuleLifecycle.restoreOnFadeOut = false;
                return;
            }
            return;
        }
        // Id 6 loads emojis only when the manager reports ready. The trace section is closed in
        // finally, so it ends even if loading throws.
        if (i == 6) {
            try {
                Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                if (EmojiCompatManager.isReady()) {
                    EmojiCompatManager.getInstance().loadEmojis();
                }
                return;
            } finally {
                Trace.endSection();
            }
        }
        // Id 7 is the LayoutHelper counterpart of id 4: it clears that helper's snapshot after the
        // linger time (5000 ms without config), with no eligibility check and no previous-snapshot
        // handling.
        if (i == 7) {
            LyricSnapshot noLeadingWhitespacePattern2 = LayoutHelper.activeSnapshot;
            if (noLeadingWhitespacePattern2 != null) {
                AodConfig config2 = LayoutHelper.config;
                Long nextCheckMs2 = LongUtils.remainingDelay(noLeadingWhitespacePattern2.sampledAtElapsedMs, config2 != null ? config2.pauseLingerMs : 5000L, SystemClock.elapsedRealtime());
                if (nextCheckMs2 == null) {
                    LayoutHelper.activeSnapshot = null;
                    LayoutHelper.pendingSnapshot = null;
                    LayoutHelper.clearActiveSnapshot();
                } else if (nextCheckMs2.longValue() != Long.MAX_VALUE) {
                    LayoutHelper.handler.postDelayed(this, nextCheckMs2.longValue());
                }
            }
            return;
        }
        // Any other id runs one layout tick and reposts every 16 ms while running stays true; a
        // tick that clears running ends the loop without a repost.
        if (LayoutHelper.running) {
            LayoutHelper.INSTANCE.tick();
            if (!LayoutHelper.running) {
                return;
            }
            LayoutHelper.handler.postDelayed(this, 16L);
        }
    }
}
