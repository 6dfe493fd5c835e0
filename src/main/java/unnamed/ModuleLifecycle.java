package unnamed;

import android.os.Handler;
import android.os.Looper;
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
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /** The queued refresh after a SystemUI callback; dropped when a refresh runs at once. */
    public static final Runnable callbackRunnable = new HandlerTask(3);

    /** The AOD container the surface draws in. */
    public static WeakReference containerRef = new WeakReference<>(null);
    /** SystemUI's own AOD view, hidden (kept GONE) while the AOD shows lyrics. */
    public static WeakReference aodViewRef = new WeakReference<>(null);
    public static volatile boolean aodActive;
    /** Managed clock placement on, with the burn-in pattern it follows. */
    public static volatile boolean managedEnabled;
    public static volatile String managedMode = "static_bottom";
    /** The last clock placement the AOD clock hook applied. */
    public static volatile AodRenderInfo renderInfo;
    public static volatile String lastRefreshReason;
    public static volatile long refreshCount;

    private ModuleLifecycle() {
    }

    /** Redraws the AOD surface (on the main thread) and records why. */
    public static void refresh(String reason) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(() -> refresh(reason));
            return;
        }
        lastRefreshReason = reason;
        refreshCount++;
        Object container = containerRef.get();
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
        if (overlay == null) {
            return;
        }
        if (visible) {
            ViewAnimations.resetView(overlay);
            overlay.setVisibility(android.view.View.VISIBLE);
        } else if (animate) {
            ViewAnimations.animateExit(overlay, 320L);
        } else {
            overlay.animate().cancel();
            overlay.setVisibility(android.view.View.GONE);
        }
    }

    /** Marks the AOD as showing lyrics (or not) and redraws. */
    public void setActive(boolean active) {
        if (aodActive != active) {
            aodActive = active;
            refresh(active ? "active" : "inactive");
        }
    }

    /** Redraws the AOD surface after its container was laid out. */
    public static void refresh() {
        refresh("layout");
    }

    /** Lays the AOD overlay out again over its container (its size or rotation changed) and redraws. */
    public static void rebuild() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(ModuleLifecycle::rebuild);
            return;
        }
        AodOverlayManager.refreshOverlay();
        refresh("rebuild");
    }
}
