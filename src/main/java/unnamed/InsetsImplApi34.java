/*
 * Adds nothing to InsetsWrapper beyond its constructor; CONSUMED is built once, when the class
 * loads, from the platform's consumed insets with a null first argument.
 */
package unnamed;

import android.view.WindowInsets;

/**
 * The {@link WindowInsetsCompat} implementation used from API 34: everything is read from the
 * platform insets.
 */
public final class InsetsImplApi34 extends InsetsWrapper {
    /** The consumed insets (the platform's WindowInsets.CONSUMED). */
    public static final WindowInsetsCompat CONSUMED = WindowInsetsCompat.fromWindowInsets(null, WindowInsets.CONSUMED);

    public InsetsImplApi34(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }
}
