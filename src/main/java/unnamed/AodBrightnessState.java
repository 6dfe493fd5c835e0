/*
 * Holds the AOD brightness override and resubmits SystemUI's last brightness request whenever the
 * override changes. configure stores the override and calls reapply. reapply posts an
 * AodBrightnessResubmitTask to the main-thread handler, carrying the captured setter, the raw
 * value and a weak reference to the adapter. At most one task waits at a time, and pendingTask and
 * guardActive describe it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

/**
 * The AOD brightness override inside SystemUI (tag AodBrightnessController): the captured
 * brightness adapter and its setter, the last raw request, the doze state and the override
 * settings. Every field is read and written under the INSTANCE lock.
 */
public final class AodBrightnessState {
    public static final AodBrightnessState INSTANCE = new AodBrightnessState();
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /** The SystemUI brightness adapter and its one-int setter, captured by HookInterceptor(0). */
    public static WeakReference targetRef = new WeakReference<>(null);
    public static WeakReference methodRef = new WeakReference<>(null);
    /**
     * The resubmit that has been posted but has not run yet; reapply removes it before posting a
     * new one.
     */
    public static AodBrightnessResubmitTask pendingTask;
    public static boolean guardActive;
    public static Integer cachedValue;
    public static String cachedState;

    public static Integer rawBrightness;
    public static int maxBrightness;
    public static boolean enabled;
    public static String dozeState;
    public static boolean clampEnabled;
    public static int clampLevel;

    private AodBrightnessState() {
    }

    /**
     * Takes the override from SystemUI's configuration (DispatchLambda 23): on or off, and the
     * level the AOD brightness is raised to (10 to 255). No setting asks for a fixed clamp. A change
     * is applied to the last request at once.
     */
    public static synchronized void configure(boolean override, int level) {
        // A repeated call with the same values changes nothing and queues no resubmit.
        if (enabled == override && maxBrightness == level) {
            return;
        }
        enabled = override;
        maxBrightness = level;
        clampEnabled = false;
        clampLevel = level;
        reapply(false);
    }

    /**
     * Sends the last raw request to the captured setter again (on the handler), so that the
     * brightness hook resolves it under the current state. A task still waiting is replaced.
     */
    public static synchronized void reapply(boolean guard) {
        if (pendingTask != null) {
            handler.removeCallbacks(pendingTask);
            pendingTask = null;
        }
        Object target = targetRef.get();
        Object method = methodRef.get();
        // Nothing is posted before the adapter and setter are captured, while no request has been
        // seen, or after the adapter has been collected.
        if (target == null || !(method instanceof Method) || rawBrightness == null) {
            return;
        }
        AodBrightnessResubmitTask task = new AodBrightnessResubmitTask();
        task.guard = guard;
        task.method = (Method) method;
        // The raw value is read now, so a later request does not change what this task sends.
        task.rawValue = rawBrightness;
        // A new weak reference keeps the queued task from holding the adapter alive.
        task.targetRef = new WeakReference<>(target);
        guardActive = guard;
        pendingTask = task;
        handler.post(task);
    }
}
