/*
 * The base insets implementation over a platform WindowInsets: the consumed and round queries read
 * it directly, while setVisibility only records the flags in insetsState for later readers.
 */
package unnamed;

import android.view.WindowInsets;

/**
 * The insets implementation backed by a platform {@link WindowInsets} (the base of the
 * platform-backed implementations of {@link WindowInsetsCompat}).
 */
public class WindowInsetsImpl extends InsetsCompat {
    /** The platform insets this implementation reads. */
    public final WindowInsets platformInsets;
    /** The system UI visibility flags applied to these insets. */
    public int insetsState;

    public WindowInsetsImpl(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host);
        // platformInsets is final, so one implementation always reads the same platform object.
        this.platformInsets = platformInsets;
    }

    /** The insets with the display cutout consumed; the base has no cutout, so the host itself. */
    public WindowInsetsCompat consumeDisplayCutout() {
        return this.insets;
    }

    @Override
    public boolean isConsumed() {
        return platformInsets.isConsumed();
    }

    @Override
    public boolean isRound() {
        return platformInsets.isRound();
    }

    @Override
    public void setVisibility(int visibility) {
        // Nothing is applied to the platform insets here; the flags are only stored.
        this.insetsState = visibility;
    }
}
