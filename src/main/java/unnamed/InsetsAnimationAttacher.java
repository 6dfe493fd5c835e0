/*
 * Links a node to the callback object kept for its host view. D0 looks up that callback for the
 * view, recomputes the insets from insetsProvider, and stores the callback for E0. E0 lowers the
 * callback's user count and detaches the view's listeners once that count reaches zero.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class InsetsAnimationAttacher extends bj0 {
    public AnimationParams insetsProvider;
    public ob2 insetsCallback;

    @Override
    public final void D0() {
        View hostView = CollectionUtils2.W(this);
        WeakHashMap currentInsetsMap = ob2.v;
        ob2 currentCallback = ProfileResolver.m(hostView);
        currentCallback.a(hostView);
        TransformInput configuredInsets = (TransformInput) this.insetsProvider.i(currentCallback);
        TransformInput existingInsets = this.t;
        // M0 runs only when the computed insets differ from the current t.
        if (!StringUtils.k(configuredInsets, existingInsets)) {
            this.t = configuredInsets;
            M0();
        }
        this.insetsCallback = currentCallback;
        super.D0();
    }

    @Override
    public final void E0() {
        View hostView = CollectionUtils2.W(this);
        ob2 activeCallback = this.insetsCallback;
        // If D0 never stored a callback, E0 only runs the parent logic.
        if (activeCallback != null) {
            activeCallback.t--;
            // The last user detaches the callbacks from the view
            if (activeCallback.t == 0) {
                int sdkVersion = t92.a;
                p92.a(hostView, null);
                hostView.setWindowInsetsAnimationCallback(null);
                hostView.removeOnAttachStateChangeListener(activeCallback.u);
            }
        }
        super.E0();
    }

    public InsetsAnimationAttacher(TransformInput insets) {
        super(insets);
    }
}
