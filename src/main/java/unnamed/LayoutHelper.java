/*
 * Owns the lockscreen lyric card: the host, root and container references, the card's views, and
 * the projection the card shows. Session callbacks store the new value and post work to the main
 * handler. There, showSnapshot picks the active projection and update sets visibility, layout
 * params, lyric content and progress. While a track plays, update posts tickTask and tick moves
 * the bar; lingerTask keeps a paused track's lyrics for a while. Whenever update finds a root, the
 * card is registered as the LOCKSCREEN hand-off surface; detach unregisters it and clears every
 * view and host reference.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/**
 * The module's lockscreen lyric surface inside SystemUI (log tag LockscreenSurface): the keyguard
 * controller and root it belongs to, the container it was added to, and the surface views.
 * Used on the main thread only (handler).
 */
public final class LayoutHelper implements SessionListener, LinkageSurface {
    public static final LayoutHelper INSTANCE = new LayoutHelper();
    /**
     * A second name for the same singleton; both fields hold the identical object.
     */
    public static final LayoutHelper instance = INSTANCE;
    /**
     * All posted work runs on the main looper, so the view changes made by posted tasks happen on
     * the UI thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /** The keyguard controller, its root view and the container that hold the surface. */
    public static WeakReference hostRef = new WeakReference<>(null);
    public static WeakReference rootRef = new WeakReference<>(null);
    public static WeakReference translationRef = new WeakReference<>(null);
    /**
     * The card's outer frame, which is added to the container; null means not attached, and then
     * update hides everything and showSnapshot parks the snapshot as pending.
     */
    public static FrameLayout surfaceRoot;
    public static FrameLayout surfaceContent;
    /** Counts attaches, so tasks of an earlier attach can tell they are stale. */
    public static long generation;

    private LayoutHelper() {
    }

    /** Lays the surface out again after its host changed. */
    public static void refresh() {
        // Without a root this does nothing; otherwise it asks for a new layout pass and a redraw.
        FrameLayout root = surfaceRoot;
        if (root != null) {
            root.requestLayout();
            root.invalidate();
        }
    }

    /** Removes the surface from its container and forgets its host. */
    public void detach() {
        // The card is unregistered first, so the coordinator no longer finds a surface that is
        // being torn down.
        AodLinkageCoordinator.surfaces.remove(ScreenType.LOCKSCREEN);
        FrameLayout root = surfaceRoot;
        if (root != null) {
            ViewParent parent = root.getParent();
            // Only a ViewGroup parent can remove the root; a root without one is simply dropped.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(root);
            }
        }
        surfaceRoot = null;
        surfaceContent = null;
        // Empty WeakReferences rather than null let readers call get() directly; a pending
        // LayoutTask compares translationRef.get() with its target, so it sees null and does
        // nothing.
        hostRef = new WeakReference<>(null);
        rootRef = new WeakReference<>(null);
        translationRef = new WeakReference<>(null);
    }

    /** Lays the lockscreen surface out again after its host was laid out. */
    public static void relayout() {
        refresh();
    }

    /** The surface's views: the card, the lyrics and the progress bar. */
    public static LyricsSurfaceView lyricsSurface;
    public static LyricView lyricView;
    public static LyricsProgressView progressView;
    /** The views whose layout the surface follows (host, container, clock, notifications). */
    public static final java.util.ArrayList attached = new java.util.ArrayList();
    /** Lays the surface out again when a followed view is laid out. */
    public static final LayoutChangeRouter layoutListener = new LayoutChangeRouter(2);
    /** The notification stack the surface keeps clear of; empty while none. */
    public static WeakReference scrollTarget = new WeakReference<>(null);
    /** The customization and lyric projection last handed over (null: none or expired). */
    public static volatile CompiledCustomization customization;
    public static volatile LyricSnapshot projection;

    /** Sets (or, with null, clears) the notification stack the surface keeps clear of. */
    public static void setScrollTarget(ViewGroup target) {
        // A null target gives an empty reference, the same state as the initial one.
        scrollTarget = new WeakReference<>(target);
    }

    @Override
    public void onCustomization(CompiledCustomization value) {
        // The value is stored before posting, so update reads the newest customization even when
        // several arrive before it runs.
        customization = value;
        // The card draws the lockscreen profile of the new customization.
        handler.post(LayoutHelper::update);
    }

    @Override
    public void onProjection(LyricSnapshot value) {
        // The volatile field keeps the latest projection for any thread, while each post carries
        // its own value, so the posts apply in arrival order.
        projection = value;
        handler.post(() -> showSnapshot(value));
    }

    @Override
    public void onProjectionExpired() {
        projection = null;
        handler.post(() -> showSnapshot(null));
    }

    /** The projection the card shows, and one that waits for the surface to be attached. */
    public static volatile LyricSnapshot activeSnapshot;
    public static volatile LyricSnapshot pendingSnapshot;
    /** The settings the linger time comes from (null: 5 s). */
    public static volatile AodConfig config;
    /** While set, the progress bar follows the playback position every 16 ms (ControllerTask). */
    public static volatile boolean running;
    public static final ControllerTask lingerTask = new ControllerTask(7);
    public static final ControllerTask tickTask = new ControllerTask(8);

    /**
     * Shows a projection on the lockscreen card (null: the projection ended; a paused track's
     * lyrics linger, ControllerTask 7 drops them).
     */
    public static void showSnapshot(LyricSnapshot snapshot) {
        // Any pending linger is cancelled first, so a new projection or a new end restarts the
        // linger timing instead of stacking a second one.
        handler.removeCallbacks(lingerTask);
        if (snapshot == null) {
            LyricSnapshot active = activeSnapshot;
            // Example: the projection ends while the shown snapshot has pauseRetentionEligible
            // set; the card stays and lingerTask is posted. Without that flag the card hides at
            // once.
            if (active != null && active.pauseRetentionEligible) {
                handler.post(lingerTask);
            } else {
                clearActiveSnapshot();
            }
            return;
        }
        activeSnapshot = snapshot;
        // pending is set only while there is no root, and it is cleared as soon as a snapshot
        // arrives with the card attached.
        pendingSnapshot = surfaceRoot == null ? snapshot : null;
        update();
        // A paused but retainable snapshot starts the linger timer right away, so lyrics of a
        // track that never plays do not stay forever.
        if (snapshot.pauseRetentionEligible && !snapshot.playbackActive) {
            handler.post(lingerTask);
        }
    }

    /** Hides the card: no projection to show. */
    public static void clearActiveSnapshot() {
        // Both fields are cleared, so a later attach cannot bring back the old projection.
        activeSnapshot = null;
        pendingSnapshot = null;
        update();
    }

    /**
     * Shows the card with the active projection's lyrics and the playback progress bar, or hides
     * it; the bar ticks while the track plays.
     */
    public static void update() {
        // The snapshot and the root are read once, so every check and use below sees the same
        // values.
        LyricSnapshot snapshot = activeSnapshot;
        FrameLayout root = surfaceRoot;
        if (root != null) {
            // put replaces the entry for LOCKSCREEN, so repeated updates keep a single
            // registration.
            AodLinkageCoordinator.surfaces.put(ScreenType.LOCKSCREEN, INSTANCE);
        }
        // Example: a snapshot with visible true but lockscreenEnabled false, or any snapshot while
        // detached, sets every view to GONE.
        boolean show = snapshot != null && root != null && snapshot.visible && snapshot.lockscreenEnabled;
        int visibility = show ? android.view.View.VISIBLE : android.view.View.GONE;
        // Null views are skipped, so update also works before the views exist.
        android.view.View[] views = {root, surfaceContent, lyricsSurface, lyricView, progressView};
        for (android.view.View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
        if (show) {
            float density = root.getResources().getDisplayMetrics().density;
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the content and lyrics fill the card's
            // width and take only the height they need.
            surfaceContent.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
            android.widget.FrameLayout.LayoutParams lyricParams = new FrameLayout.LayoutParams(-1, -2);
            lyricView.setLayoutParams(lyricParams);
            // The bar is 3 dp tall, rounded, and at least 1 px: density 2.75 gives round(8.25) = 8
            // px, and density 0.25 gives round(0.75) = 1 px.
            FrameLayout.LayoutParams barParams = new FrameLayout.LayoutParams(-1, Math.max(1, Math.round(3f * density)));
            barParams.gravity = android.view.Gravity.BOTTOM;
            progressView.setLayoutParams(barParams);
            // The lyrics are rebuilt from the active snapshot with the lockscreen profile of the
            // latest customization.
            lyricView.setContent(ModuleLifecycle.canvasContent(snapshot, customization, "lockscreen"));
            progressView.progress = progressOf(snapshot, android.os.SystemClock.elapsedRealtime());
            progressView.invalidate();
            // When the bar has a redraw task, its frame controller starts and the task is posted
            // again, with any earlier copy removed so only one is queued.
            if (progressView.redrawTask != null) {
                progressView.frameController.setRunning(true);
                progressView.removeCallbacks(progressView.redrawTask);
                progressView.post(progressView.redrawTask);
            }
        }
        // Ticking needs a shown card, active playback and a known duration; with a zero or
        // negative duration the bar stays still.
        boolean play = show && snapshot.playbackActive && snapshot.durationMs > 0L;
        // The old tick is removed before a new one is posted, so at most one tickTask is ever
        // queued.
        handler.removeCallbacks(tickTask);
        running = play;
        if (play) {
            handler.postDelayed(tickTask, 16L);
        }
        // Ends with a layout pass, so the visibility and layout-param changes take effect.
        refresh();
    }

    /** One progress frame: the bar follows the playback position; ends the loop without a projection. */
    public void tick() {
        LyricSnapshot snapshot = activeSnapshot;
        LyricsProgressView bar = progressView;
        if (snapshot == null || bar == null || !snapshot.playbackActive) {
            running = false;
            return;
        }
        bar.progress = progressOf(snapshot, android.os.SystemClock.elapsedRealtime());
    }

    /**
     * The played part of the track, 0..1: the sampled position moved on by the time since it was
     * sampled (at the playback speed while playing). Example: 30 s sampled 10 s ago, playing, of a
     * 160 s track gives 0.25.
     */
    public static float progressOf(LyricSnapshot snapshot, long nowMs) {
        // A zero or unknown duration gives 0, so the division below never divides by zero.
        if (snapshot.durationMs <= 0L) {
            return 0f;
        }
        long position = snapshot.positionMs;
        // The position is moved on only while playing, and only with a sample time that is set and
        // earlier than now. Example at speed 1.5: 30 s sampled 10 s ago gives 30 + 15 = 45 s.
        if (snapshot.playbackActive && snapshot.sampledAtElapsedMs > 0L && nowMs > snapshot.sampledAtElapsedMs) {
            position += (long) ((nowMs - snapshot.sampledAtElapsedMs) * snapshot.speed);
        }
        // The ratio is clamped, so a position past the end (170 s of a 160 s track) shows a full
        // bar.
        return MathUtils.coerceIn(position / (float) snapshot.durationMs, 0f, 1f);
    }

    // The lockscreen card as a hand-off surface (AodLinkageCoordinator.surfaces[LOCKSCREEN]).

    /** Stops the progress loop where it is. */
    @Override
    public void stop() {
        // Unlike update, this leaves the views and the active snapshot untouched.
        handler.removeCallbacks(tickTask);
        running = false;
    }

    /** While muted, the lyric view runs its hand-off mode (no own transitions). */
    @Override
    public void setMuted(boolean muted) {
        if (lyricView != null) {
            lyricView.setHandoffActive(muted);
        }
    }

    /** The card's lyrics on screen while they show; null otherwise. */
    @Override
    public PixelRect getNextItem() {
        LyricView lyrics = lyricView;
        // A hidden, detached or unmeasured view reports null instead of a zero-size rectangle.
        if (lyrics == null || !lyrics.isShown() || lyrics.getWidth() <= 0) {
            return null;
        }
        int[] location = new int[2];
        lyrics.getLocationOnScreen(location);
        // Screen coordinates: left and top come from the view's location, right and bottom add its
        // width and height.
        return new PixelRect(location[0], location[1], location[0] + lyrics.getWidth(), location[1] + lyrics.getHeight());
    }

    /** Takes the snapshot both sides show, unless the card already shows one. */
    @Override
    public void addListener(LyricSnapshot snapshot) {
        // A card that already shows a snapshot keeps it; otherwise the handed snapshot goes
        // through showSnapshot, as if it came from the session.
        if (activeSnapshot == null) {
            showSnapshot(snapshot);
        }
    }

    /** Nothing of the card animates by time apart from the progress, which follows the clock. */
    @Override
    public void seekTo(long durationMs) {
    }
}
