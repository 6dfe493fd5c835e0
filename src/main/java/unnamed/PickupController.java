/*
 * Sends a pick-up request to the captured controller if there is one, and otherwise records it as
 * pending. Both paths run under AodPolicyHolder.LOCK, so the controller check and the three
 * pending fields always change together.
 */
package unnamed;

/**
 * Raise to AOD: a pick-up shows the AOD instead of waking the device fully.
 */
public final class PickupController {
    public static final PickupController INSTANCE = new PickupController();

    private PickupController() {
    }

    /**
     * Shows the AOD through the captured policy controller; true when it did. Without a controller
     * the request is kept (AodPolicyHolder.pending) for the next one, and false lets the wake go on.
     */
    public boolean requestPickupAod(long elapsedRealtimeMs, String reason) {
        synchronized (AodPolicyHolder.LOCK) {
            Object controller = AodPolicyHolder.policyRef.get();
            // A second request while there is still no controller overwrites the earlier time and
            // reason, so only the newest pending request is kept.
            if (controller == null) {
                AodPolicyHolder.pending = true;
                AodPolicyHolder.pendingAtMs = elapsedRealtimeMs;
                AodPolicyHolder.pendingReason = reason;
                return false;
            }
            return AodPolicyHolder.requestAod(controller, reason);
        }
    }
}
