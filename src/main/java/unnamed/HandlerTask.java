/*
 * run switches on kind: kind 3 calls ModuleLifecycle.refresh with "callback", and any other kind
 * does nothing.
 */
package unnamed;

/**
 * A task posted to the AOD surface's handler; kind 3 refreshes the surface after a SystemUI
 * callback changed (ModuleLifecycle.callbackRunnable).
 */
public final class HandlerTask implements Runnable {
    public final int kind;

    public HandlerTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ModuleLifecycle.refresh("callback");
        }
    }
}
