package unnamed;

import android.view.WindowInsets;

/**
 * Adds nothing to gb2. It only passes compat and insets through.
 */
public class WindowInsetsHolder extends gb2 {
   public WindowInsetsHolder(mb2 compat, WindowInsets insets) {
      super(compat, insets);
   }
}
