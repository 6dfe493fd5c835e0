/*
 * Picks one random-source implementation when the class loads: the thread-local one on API level
 * 34 and above, the legacy one below, shared through a static field.
 */
package unnamed;

import android.os.Build;

public abstract class PlatformSelector {
    public static final RandomSource implementation;

    static {
        RandomSource selected = (Build.VERSION.SDK_INT >= 34) ? new ThreadLocalRandomSource() : new LegacyRandomSource();
        implementation = selected;
    }

    public PlatformSelector() {
    }

    public PlatformSelector(int i) {
    }
}
