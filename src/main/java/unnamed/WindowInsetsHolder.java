package unnamed;

import android.view.WindowInsets;

/**
 * Adds nothing to WindowInsetsImpl. It only passes compat and insets through.
 */
public class WindowInsetsHolder extends WindowInsetsImpl {
   public WindowInsetsHolder(WindowInsetsCompat compat, WindowInsets insets) {
      super(compat, insets);
   }
}
