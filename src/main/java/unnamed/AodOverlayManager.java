/*
 * Draws the lyric overlay over SystemUI's AOD container and keeps it laid out, rotated and in step
 * with the lyric session. The session callbacks store the latest values and post their work to the
 * main handler. There, applyRotationSettings either picks a fixed rotation or starts
 * OrientationMonitor, and applyRotation and refreshOverlay measure and place the overlay by hand.
 * bindContainer follows the container's display, and detach undoes an attach in full. As a
 * LinkageSurface, it lets AodLinkageCoordinator mute the lyric view, read its screen bounds, and
 * apply or skip fades during a hand-off.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;
import java.util.function.Supplier;

/**
 * The lyric overlay on SystemUI's AOD (log tag AodSurfaceController): the AOD container it is drawn
 * over (containerRef, also read as rootRef), SystemUI's table-mode container beside it, the overlay
 * layout in the container's ViewOverlay, the attach session, the display the container is on with
 * that display's state, and the rotation the overlay is drawn at ("portrait", "landscape", or
 * "auto", which follows the display while autoRotateEnabled). Used on the main thread (handler).
 */
public final class AodOverlayManager implements SessionListener, LinkageSurface {
    public static final AodOverlayManager INSTANCE = new AodOverlayManager();
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The same handler under a second name.
     */
    public static final Handler mainHandler = handler;
    /**
     * Registered with the DisplayManager in bindContainer and removed in unbindDisplay.
     */
    public static final AodDisplayListener displayListener = new AodDisplayListener();
    /** Lays the overlay out again when the AOD container or the table-mode container is laid out. */
    public static final LayoutChangeRouter layoutListener = new LayoutChangeRouter(1);

    /**
     * Weak, so a detached AOD container can be collected even while this reference remains.
     */
    public static WeakReference containerRef = new WeakReference<>(null);
    /** The AOD container, for readers that only look at it. */
    public static final Supplier<Object> rootRef = () -> containerRef.get();
    public static WeakReference tableModeRef = new WeakReference<>(null);
    /**
     * Held strongly; non-null means an overlay is attached, and refreshOverlay and setMuted do
     * nothing while it is null.
     */
    public static LinearLayout overlayLayout;
    /** Counts attaches, so tasks of an earlier attach can tell they are stale. */
    public static long sessionId;
    /**
     * Invalid and unknown until bindContainer runs, and again after detach.
     */
    public static int displayId = Display.INVALID_DISPLAY;
    public static int displayState = Display.STATE_UNKNOWN;
    public static volatile String rotationMode = "portrait";
    public static volatile boolean autoRotateEnabled;
    /** The rotation the overlay is drawn at: 0, 90, 180 or 270 degrees. */
    public static int rotation;
    /**
     * Kept so the listener is unregistered from the same manager it was registered with.
     */
    private static DisplayManager displayManager;
    /** The customization and lyric projection LyricsBinder last handed over (null: none or stale). */
    public static volatile CompiledCustomization customization;
    public static volatile LyricSnapshot projection;

    private AodOverlayManager() {
    }

    @Override
    public void onCustomization(CompiledCustomization value) {
        // Stored before the refresh is posted, so the posted work draws the new value.
        customization = value;
        // The overlay draws the AOD profile of the new customization.
        handler.post(() -> ModuleLifecycle.INSTANCE.refreshLayout(false));
    }

    @Override
    public void onProjection(LyricSnapshot value) {
        projection = value;
        // Posted, so the rotation and projection work runs on the main thread whichever thread
        // delivers the snapshot.
        handler.post(() -> {
            // Outside auto mode, the rotation is settled and the overlay laid out before the
            // projection is applied.
            applyRotationSettings(value.aodRotationMode, value.aodRotateWithDevice, value.aodRotationSettleMs);
            ModuleLifecycle.applyProjection(value);
        });
    }

    @Override
    public void onProjectionExpired() {
        // Cleared before the posted work runs, so readers see no projection at once.
        projection = null;
        handler.post(() -> {
            refreshOverlay();
            ModuleLifecycle.applyProjection(null);
        });
    }

    /**
     * Takes the rotation settings of a projection: "auto" with rotation on follows the display and
     * the accelerometer (a change settles after settleMs); otherwise the overlay is drawn upright, or
     * at 90 degrees for "landscape".
     */
    public static void applyRotationSettings(String mode, boolean rotateWithDevice, long settleMs) {
        rotationMode = mode;
        autoRotateEnabled = rotateWithDevice;
        // Only auto with rotation on follows the device; ("auto", false) falls through to the
        // fixed path below and is drawn at 0 degrees.
        if ("auto".equals(mode) && rotateWithDevice) {
            Object container = containerRef.get();
            // A monitor that is already running is left in place, and none starts while the
            // container is missing or is not a View.
            if (OrientationMonitor.listener == null && container instanceof View) {
                android.hardware.SensorManager sensors = ((View) container).getContext()
                        .getSystemService(android.hardware.SensorManager.class);
                // The monitor starts from the current rotation, and each settled reading is stored
                // in Coroutines and then applied.
                OrientationMonitor.start(sensors, rotation, settleMs, degrees -> {
                    Coroutines.displayRotation = degrees;
                    Coroutines.pendingRotation = -1;
                    applyRotation(degrees);
                });
                Coroutines.rotationOwner = OrientationMonitor.listener;
            }
            // No fixed rotation is applied here: the overlay keeps its rotation until the monitor
            // reports one.
            return;
        }
        OrientationMonitor.stop();
        Coroutines.rotationOwner = null;
        Coroutines.displayRotation = null;
        // Example: "landscape" gives 90, while "portrait" or any other string gives 0.
        applyRotation("landscape".equals(mode) ? 90 : 0);
    }

    /** Follows the display of a newly bound AOD container: its id, state and changes. */
    public static void bindContainer(ViewGroup root) {
        // Drops any earlier display listener first, so rebinding never leaves two listeners
        // registered.
        unbindDisplay();
        Display display = root.getDisplay();
        // A container not yet attached has no display, so the default display and an unknown state
        // are assumed.
        displayId = display != null ? display.getDisplayId() : Display.DEFAULT_DISPLAY;
        displayState = display != null ? display.getState() : Display.STATE_UNKNOWN;
        DisplayManager manager = root.getContext().getSystemService(DisplayManager.class);
        if (manager != null) {
            // Display callbacks arrive on the main handler.
            manager.registerDisplayListener(displayListener, handler);
            displayManager = manager;
        }
    }

    private static void unbindDisplay() {
        DisplayManager manager = displayManager;
        // The field is cleared before unregistering, so a second call finds nothing to do.
        displayManager = null;
        if (manager != null) {
            manager.unregisterDisplayListener(displayListener);
        }
    }

    /** Removes the overlay from its container and forgets the container and its display. */
    public void detach() {
        // Removed from the hand-off surfaces first, so no hand-off reaches an overlay that is
        // detaching.
        AodLinkageCoordinator.surfaces.remove(ScreenType.AOD);
        unbindDisplay();
        OrientationMonitor.stop();
        Coroutines.rotationOwner = null;
        LinearLayout overlay = overlayLayout;
        // Cleared before removal, so refreshOverlay and setMuted stop touching the overlay at
        // once.
        overlayLayout = null;
        Object container = containerRef.get();
        if (overlay != null) {
            if (container instanceof ViewGroup) {
                ((ViewGroup) container).getOverlay().remove(overlay);
            } else {
                // When the container has already been collected, the overlay is removed from
                // whatever parent it has instead.
                ViewParent parent = overlay.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(overlay);
                }
            }
        }
        // The references, display and rotation return to their unbound values.
        containerRef = new WeakReference<>(null);
        tableModeRef = new WeakReference<>(null);
        displayId = Display.INVALID_DISPLAY;
        displayState = Display.STATE_UNKNOWN;
        rotation = 0;
        // Without an overlay the lyrics no longer show: the AOD is no longer held open.
        ModuleLifecycle.refreshSurface(false, false);
    }

    /**
     * Draws the overlay at the given rotation (0, 90, 180 or 270; other values are ignored): turned
     * about the container's centre, with width and height swapped for 90 and 270.
     */
    public static void applyRotation(int degrees) {
        // Example: 45 returns at once, leaving the rotation and the layout as they were.
        if (degrees != 0 && degrees != 90 && degrees != 180 && degrees != 270) {
            return;
        }
        // Only a change is logged, but the overlay is laid out again on every valid call.
        if (rotation != degrees) {
            rotation = degrees;
            Logger.log("AodSurfaceController", "AOD overlay rotation=" + degrees);
        }
        refreshOverlay();
    }

    /** Lays the overlay out over its container at the current rotation and redraws it. */
    public static void refreshOverlay() {
        LinearLayout overlay = overlayLayout;
        Object container = containerRef.get();
        // Nothing happens before an overlay is attached or after the container has been collected.
        if (overlay == null || !(container instanceof View)) {
            return;
        }
        View root = (View) container;
        int width = root.getWidth();
        int height = root.getHeight();
        // Sideways rotations swap the overlay's width and height, so that once turned it covers
        // the container.
        boolean sideways = rotation == 90 || rotation == 270;
        int overlayWidth = sideways ? height : width;
        int overlayHeight = sideways ? width : height;
        // A ViewOverlay does not lay out its children: measure and place the overlay here.
        overlay.measure(View.MeasureSpec.makeMeasureSpec(overlayWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(overlayHeight, View.MeasureSpec.EXACTLY));
        // Example: a 1080 by 2400 container at 90 degrees gives a 2400 by 1080 overlay at left
        // -660 and top 660. Its centre, (540, 1200), is the container's centre, and the pivot
        // (1200, 540) is that point in overlay coordinates, so turning keeps it in place.
        int left = (width - overlayWidth) / 2;
        int top = (height - overlayHeight) / 2;
        overlay.layout(left, top, left + overlayWidth, top + overlayHeight);
        overlay.setPivotX(overlayWidth / 2f);
        overlay.setPivotY(overlayHeight / 2f);
        overlay.setRotation(rotation);
        overlay.invalidate();
    }

    /** The AOD container the overlay is drawn in (the one containerRef holds). */
    public static final Supplier<Object> groupRef = () -> containerRef.get();
    /** SystemUI's table-mode container (the one tableModeRef holds). */
    public static final Supplier<Object> layoutRef = () -> tableModeRef.get();
    /** The settings of the current attach. */
    public static volatile AodConfig config;
    /** Keeps the overlay's bounds in step with the views around it, each frame. */
    public static final PreDrawSyncListener preDrawListener = new PreDrawSyncListener(0);
    /** The spans (in container coordinates) the overlay keeps clear of, as last published. */
    public static Interval lastViewBounds;
    public static Interval lastAnchorBounds;
    public static Interval lastLayoutBounds;
    /** While set, a transition runs and the table-mode span is not tracked. */
    public static volatile boolean transitioning;
    /** Scratch: the container's location in its window, and the table-mode children's union. */
    public static final int[] layoutOffset = new int[2];
    /**
     * Shared scratch, filled and read by isChildVisible, so passes over the table-mode children
     * must run one at a time on the main thread.
     */
    public static final android.graphics.Rect layoutRect = new android.graphics.Rect();

    /** Whether the container shows on screen. */
    public static boolean isGroupVisible(ViewGroup group) {
        // Example: an attached, shown container at alpha 0.01 counts as hidden; any alpha above
        // 0.02 counts as showing.
        return group.isAttachedToWindow() && group.isShown() && group.getAlpha() > 0.02F;
    }

    /** Whether the projection wants the AOD lyrics and is visible. */
    public static boolean isEligible(LyricSnapshot snapshot) {
        return snapshot.aodEnabled && snapshot.visible;
    }

    /**
     * Whether a table-mode child shows (visible, sized, and not faded out with its parent's alpha);
     * a showing child's span, in container coordinates clamped to the container, is added to
     * layoutRect (layoutOffset must hold the container's window location).
     */
    public static boolean isChildVisible(View child, float parentAlpha, ViewGroup group) {
        // The alphas multiply: a child at 0.15 under a parent at 0.1 gives 0.015 and counts as
        // hidden.
        if (child.getVisibility() != View.VISIBLE || child.getWidth() <= 0 || child.getHeight() <= 0
                || child.getAlpha() * parentAlpha <= 0.02F) {
            return false;
        }
        // Window coordinates minus the container's window offset give the child's position inside
        // the container.
        int[] location = new int[2];
        child.getLocationInWindow(location);
        // Example: a container of height 2000 sits at window y 100, and a child of height 300 sits
        // at window y 50. top clamps to 0 and bottom to 250. A child wholly below the container
        // clamps both to 2000 and is rejected.
        int top = Math.max(0, Math.min(location[1] - layoutOffset[1], group.getHeight()));
        int bottom = Math.max(top, Math.min(location[1] - layoutOffset[1] + child.getHeight(), group.getHeight()));
        if (bottom <= top) {
            return false;
        }
        // Spans always take the container's full width. The first span sets layoutRect and later
        // ones grow it, so layoutRect must be emptied before a new pass or spans from the old pass
        // remain.
        if (layoutRect.isEmpty()) {
            layoutRect.set(0, top, group.getWidth(), bottom);
        } else {
            layoutRect.union(0, top, group.getWidth(), bottom);
        }
        return true;
    }

    /** New spans were stored: the overlay is laid out again. */
    public static void publish() {
        refreshOverlay();
    }

    /** The overlay layout put in the container's ViewOverlay: a lyric view in AOD mode filling it. */
    public static LinearLayout createOverlay(ViewGroup root) {
        LinearLayout layout = new LinearLayout(root.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Neither the layout nor the lyric view claims clicks or focus, and accessibility skips
        // the layout together with its children.
        layout.setClickable(false);
        layout.setFocusable(false);
        layout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        LyricView lyrics = new LyricView(root.getContext(), true);
        lyrics.setClickable(false);
        lyrics.setFocusable(false);
        // -1 by -1 is MATCH_PARENT in both directions, so the lyric view fills the layout.
        layout.addView(lyrics, new LinearLayout.LayoutParams(-1, -1));
        return layout;
    }

    // The AOD overlay as a hand-off surface (AodLinkageCoordinator.surfaces[AOD] while attached).

    /** Stops the overlay's fades where they are. */
    @Override
    public void stop() {
        // Clears any pending fade-in and ends any fade-out through ModuleLifecycle.
        ModuleLifecycle.clearFadeIn();
        ModuleLifecycle.finishFadeOut(false);
    }

    /** While muted, the lyric view runs its hand-off mode (no own transitions). */
    @Override
    public void setMuted(boolean muted) {
        LinearLayout overlay = overlayLayout;
        // Only a first child that is a LyricView, as createOverlay builds it, is switched;
        // otherwise the call does nothing.
        if (overlay != null && overlay.getChildCount() > 0 && overlay.getChildAt(0) instanceof LyricView) {
            ((LyricView) overlay.getChildAt(0)).setHandoffActive(muted);
        }
    }

    /** The overlay's bounds on screen while it shows lyrics; null otherwise. */
    @Override
    public PixelRect getNextItem() {
        LinearLayout overlay = overlayLayout;
        // Null before an overlay exists, while the lyrics are hidden, or before the first layout
        // gives the overlay a width.
        if (overlay == null || !ModuleLifecycle.overlayVisible || overlay.getWidth() <= 0) {
            return null;
        }
        int[] location = new int[2];
        overlay.getLocationOnScreen(location);
        return new PixelRect(location[0], location[1], location[0] + overlay.getWidth(), location[1] + overlay.getHeight());
    }

    /** Takes the snapshot both sides show, unless the overlay already shows one. */
    @Override
    public void addListener(LyricSnapshot snapshot) {
        // A snapshot that is already showing is kept; this one is applied only when none is
        // active.
        if (ModuleLifecycle.activeSnapshot == null) {
            ModuleLifecycle.applyProjection(snapshot);
        }
    }

    /** Jumps a running fade ahead by durationMs. */
    @Override
    public void seekTo(long durationMs) {
        // Moving both start times back by durationMs makes a fade look that much further along:
        // fadeStartMs 1000 with seekTo(200) becomes 800.
        ModuleLifecycle.fadeStartMs -= durationMs;
        ModuleLifecycle.fadeOutStartMs -= durationMs;
    }

    /** Applies a brightness on the main thread: it is recorded and the AOD surface redrawn (BrightnessController). */
    public static void writeBrightnessNow(int brightness) {
        BrightnessController.update(brightness);
    }
}
