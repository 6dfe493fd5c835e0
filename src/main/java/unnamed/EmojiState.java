/*
 * Holds a Paint for each instance, used for glyph checks, and a static per-thread slot for
 * reusable builders.
 */
package unnamed;

import android.graphics.Paint;

/** emoji2's default glyph checker: the paint asked whether the system font draws a sequence. */
public class EmojiState {
    /** One reused builder per thread. */
    public static final ThreadLocal builders = new ThreadLocal();

    public Paint paint = new Paint();
}
