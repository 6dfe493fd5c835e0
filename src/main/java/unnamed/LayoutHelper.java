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
public final class LayoutHelper implements SessionListener {
    public static final LayoutHelper INSTANCE = new LayoutHelper();
    public static final LayoutHelper instance = INSTANCE;
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /** The keyguard controller, its root view and the container that hold the surface. */
    public static WeakReference hostRef = new WeakReference<>(null);
    public static WeakReference rootRef = new WeakReference<>(null);
    public static WeakReference translationRef = new WeakReference<>(null);
    public static FrameLayout surfaceRoot;
    public static FrameLayout surfaceContent;
    /** Counts attaches, so tasks of an earlier attach can tell they are stale. */
    public static long generation;

    private LayoutHelper() {
    }

    /** Lays the surface out again after its host changed. */
    public static void refresh() {
        FrameLayout root = surfaceRoot;
        if (root != null) {
            root.requestLayout();
            root.invalidate();
        }
    }

    /** Removes the surface from its container and forgets its host. */
    public void detach() {
        FrameLayout root = surfaceRoot;
        if (root != null) {
            ViewParent parent = root.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(root);
            }
        }
        surfaceRoot = null;
        surfaceContent = null;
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
        scrollTarget = new WeakReference<>(target);
    }

    @Override
    public void onCustomization(CompiledCustomization value) {
        customization = value;
        handler.post(LayoutHelper::refresh);
    }

    @Override
    public void onProjection(LyricSnapshot value) {
        projection = value;
        handler.post(LayoutHelper::refresh);
    }

    @Override
    public void onProjectionExpired() {
        projection = null;
        handler.post(LayoutHelper::refresh);
    }
}
