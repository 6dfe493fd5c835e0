/*
 * Wrapper that picks a window-insets implementation by SDK level: InsetsImplApi34 on 34 and above,
 * WindowInsetsHolder below. fromWindowInsets wraps platform insets and, when the view is attached,
 * copies the root insets, root view and system UI visibility into the implementation.
 * subtractInsets shrinks each side without going below zero. Equality and hashing delegate to the
 * implementation.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;

import java.lang.invoke.VarHandle;
import java.util.Objects;

public final class WindowInsetsCompat {
    public static WindowInsetsCompat CURRENT;
    public InsetsCompat impl;

    static {
        // Chosen once at class load, so CURRENT never changes with the view or the insets.
        if (Build.VERSION.SDK_INT >= 34) {
            CURRENT = InsetsImplApi34.CONSUMED;
        } else {
            CURRENT = InsetsCompat.CONSUMED;
        }
    }

    public static Insets subtractInsets(Insets insets, int mLeft, int mTop, int mRight, int mBottom) {
        // Each side is clamped at zero. For example, insets (10, 20, 0, 5) minus (4, 30, 2, 0)
        // give (6, 0, 0, 5).
        int max = Math.max(0, insets.left - mLeft);
        int max2 = Math.max(0, insets.top - mTop);
        int max3 = Math.max(0, insets.right - mRight);
        int max4 = Math.max(0, insets.bottom - mBottom);
        // Returns the same Insets object when no side changed, so callers can detect a no-op by
        // identity.
        return (max != insets.left || max2 != insets.top || max3 != insets.right || max4 != insets.bottom) ? Insets.of(max, max2, max3, max4) : insets;
    }

    public static WindowInsetsCompat fromWindowInsets(View view, WindowInsets insets) {
        // Fails fast with NullPointerException on null insets; a null view is allowed.
        insets.getClass();
        WindowInsetsCompat windowInsetsCompat = new WindowInsetsCompat();
        if (Build.VERSION.SDK_INT >= 34) {
            windowInsetsCompat.impl = new InsetsImplApi34(windowInsetsCompat, insets);
        } else {
            windowInsetsCompat.impl = new WindowInsetsHolder(windowInsetsCompat, insets);
        }
        // Publishes the impl field before the wrapper is used or returned.
        VarHandle.storeStoreFence();
        // A null or detached view skips the root data, leaving only the wrapped insets.
        if (!(view == null || !view.isAttachedToWindow())) {
            int i = ViewInsetsSupport.flags;
            WindowInsetsCompat windowInsetsCompat2 = ViewInsetsCompat.getRootInsets(view);
            windowInsetsCompat.impl.setRootInsets(windowInsetsCompat2);
            View rootView = view.getRootView();
            windowInsetsCompat.impl.applyTo(rootView);
            int windowSystemUiVisibility = view.getWindowSystemUiVisibility();
            windowInsetsCompat.impl.setVisibility(windowSystemUiVisibility);
        }
        return windowInsetsCompat;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowInsetsCompat)) {
            return false;
        }
        InsetsCompat insetsCompat = this.impl;
        InsetsCompat insetsCompat2 = ((WindowInsetsCompat) obj).impl;
        // Objects.equals also treats two null implementations as equal.
        return Objects.equals(insetsCompat, insetsCompat2);
    }

    @Override
    public final int hashCode() {
        InsetsCompat insetsCompat = this.impl;
        // A null implementation hashes to 0, which agrees with equals when both implementations
        // are null.
        if (insetsCompat == null) {
            return 0;
        }
        return insetsCompat.hashCode();
    }
}
