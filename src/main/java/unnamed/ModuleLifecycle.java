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
}
