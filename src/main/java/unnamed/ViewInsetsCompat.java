/*
 * Reads a view's root window insets and wraps them in WindowInsetsCompat.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Shared holder of the view insets helpers.
 */
public final class ViewInsetsCompat {
    private ViewInsetsCompat() {
    }

    /** The insets of the view's window root (View.getRootWindowInsets), or null when it has none. */
    public static WindowInsetsCompat getRootInsets(View view) {
        // getRootWindowInsets gives null while the view is detached, and that null is passed
        // through instead of an empty wrapper.
        WindowInsets root = view.getRootWindowInsets();
        return root == null ? null : WindowInsetsCompat.fromWindowInsets(null, root);
    }
}
