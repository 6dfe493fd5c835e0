/*
 * Mutable shared state: users must raise and lower attachCount in pairs, so that it reaches zero
 * only when the last user leaves.
 */
package unnamed;

import android.view.View;

/**
 * Window-insets listening shared by the composables that read insets from one view: attachCount
 * counts them, and the last one to leave removes the view's insets callbacks and attachListener
 * (ReleaseTask's default kind).
 */
public final class InsetsAnimationBinding {
    public int attachCount;
    public View.OnAttachStateChangeListener attachListener;
}
