package unnamed;

import android.view.View;

/** The views a soft-keyboard controller shows and hides the keyboard for. */
public class SoftKeyboardViews {
    /** The view whose window's insets controller is used. */
    public View windowView;
    /** The view that takes focus for the keyboard. */
    public View view;
}
