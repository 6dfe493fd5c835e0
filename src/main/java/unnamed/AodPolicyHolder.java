/*
 * Keeps a weak hold on SystemUI's AOD policy controller and at most one waiting pick-up request.
 * When a controller is captured, onCaptured drops a request older than 5 s and attach hands any
 * remaining request to the controller. requestAod reaches setAodVisibility(true) by reflection.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

/**
 * SystemUI's AOD policy controller (its doze host), captured weakly by the AOD lifetime hook, and
 * a pick-up AOD request that waits for it. Every field is read and written under LOCK.
 */
public final class AodPolicyHolder {
    public static final Object LOCK = new Object();

    public static long captureCount;
    public static WeakReference policyRef = new WeakReference<>(null);
    /** A pick-up AOD request came before any controller was captured. */
    public static boolean pending;
    public static long pendingAtMs;
    public static String pendingReason;

    private AodPolicyHolder() {
    }

    /** A new controller was captured: a request older than 5 s is stale and dropped. */
    public static void onCaptured() {
        // Example: a request made at 10 000 ms with a capture at 16 000 ms is 6 000 ms old and is
        // dropped. With a capture at 14 000 ms it survives for attach.
        if (pending && android.os.SystemClock.elapsedRealtime() - pendingAtMs > 5000L) {
            pending = false;
            pendingReason = null;
        }
    }

    /** Runs the waiting pick-up request on the controller just captured. */
    public static void attach(Object controller) {
        // The request is cleared before the call, so a failed request is not retried on the next
        // capture.
        pending = false;
        String reason = pendingReason;
        pendingReason = null;
        requestAod(controller, reason);
    }

    /**
     * Asks the controller to show the AOD (its setAodVisibility(true)); false when the controller
     * has no such method or the call fails.
     */
    public static boolean requestAod(Object controller, String reason) {
        try {
            Method show = controller.getClass().getMethod("setAodVisibility", boolean.class);
            show.invoke(controller, Boolean.TRUE);
            HookLogger.log("RaiseToAodHook", "AOD requested reason=" + reason);
            return true;
        } catch (ReflectiveOperationException | RuntimeException e) {
            HookLogger.log("RaiseToAodHook", "AOD request failed: " + e);
            return false;
        }
    }
}
