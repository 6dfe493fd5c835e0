package unnamed;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

/**
 * Keeps the AOD alive while lyrics show: the SystemUI doze host whose hide/stop calls are held
 * back, and the last call held back (host, host generation and method) so that it can be replayed
 * when the lyrics end. Read and written under the INSTANCE lock.
 */
public final class AodLifetimeController {
    public static final AodLifetimeController INSTANCE = new AodLifetimeController();

    public static boolean lyricsActive;
    public static WeakReference hostRef = new WeakReference<>(null);
    public static long hostGeneration;
    public static WeakReference suppressedHostRef = new WeakReference<>(null);
    public static long suppressedGeneration = -1L;
    public static Method suppressedMethod;

    private AodLifetimeController() {
    }

    /** A call held back from an earlier host can no longer be replayed: forget it. */
    public static void onHostChanged() {
        suppressedHostRef = new WeakReference<>(null);
        suppressedGeneration = -1L;
        suppressedMethod = null;
    }
}
