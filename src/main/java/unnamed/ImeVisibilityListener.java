/*
 * Records in a shared AtomicBoolean whether one inset type is currently controllable.
 */
package unnamed;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public AtomicBoolean imeVisible;

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController windowInsetsController, int typeMask) {
        // Only bit value 8 of the mask is tested; each callback overwrites the previous value.
        this.imeVisible.set((typeMask & 8) != 0);
    }
}
