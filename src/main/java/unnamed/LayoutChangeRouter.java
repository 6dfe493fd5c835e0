/*
 * Turns each layout change reported for a view into one of three static refresh calls, chosen by
 * mode.
 */
package unnamed;

import android.view.View;

public final class LayoutChangeRouter implements View.OnLayoutChangeListener {
    public final int mode;

    public LayoutChangeRouter(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The bounds arguments are not read; mode 0 refreshes the module lifecycle, 1 rebuilds it,
        // and any other value relays out through the layout helper.
        switch (mode) {
            case 0:
                ModuleLifecycle mm = ModuleLifecycle.INSTANCE;
                ModuleLifecycle.refresh();
                break;
            case 1:
                ModuleLifecycle mm2 = ModuleLifecycle.INSTANCE;
                ModuleLifecycle.rebuild();
                break;
            default:
                LayoutHelper lh = LayoutHelper.INSTANCE;
                LayoutHelper.relayout();
                break;
        }
    }
}
