/*
 * Refreshes the assigned controller whenever the lifecycle starts or stops and ignores destroy, so
 * controller must be set before either event.
 */
package unnamed;

public final class AodListener implements LifecycleCallbacks {

    public AodController controller;

    @Override
    public final void onStart() {
        this.controller.refresh();
    }

    @Override
    public final void onStop() {
        this.controller.refresh();
    }

    @Override
    public final void onDestroy() {
    }
}
