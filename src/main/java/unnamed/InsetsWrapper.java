/*
 * Insets wrapper whose inset call shrinks the platform insets by the four edge amounts and rewraps
 * the result as compat insets with a null view argument.
 */
package unnamed;

import android.view.WindowInsets;

public abstract class InsetsWrapper extends DisplayCutoutWindowInsets {
    public InsetsWrapper(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
        return WindowInsetsCompat.fromWindowInsets(null,
                platformInsets.inset(left, top, right, bottom));
    }
}
