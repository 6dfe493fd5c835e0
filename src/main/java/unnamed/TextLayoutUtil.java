/*
 * Static access to Compose's per-thread canvas; each thread that reads the ThreadLocal gets its
 * own instance.
 */
package unnamed;

import androidx.compose.ui.text.android.TextLayout_androidKt;

/** Compose text-layout values. */
public final class TextLayoutUtil {
    private TextLayoutUtil() {
    }

    /** Compose's shared per-thread text canvas (TextLayout's SharedTextAndroidCanvas). */
    public static final ThreadLocal threadLocal = TextLayout_androidKt.getSharedTextAndroidCanvas();
}
