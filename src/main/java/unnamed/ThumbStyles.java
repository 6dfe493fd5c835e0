/*
 * Single static default; the cast fails when the class loads unless HapticMode.Step is a
 * ThumbStyle.
 */
package unnamed;

/** The slider's thumb styles. */
public final class ThumbStyles {
    /** The default: haptics at the bounds and on each step ({@link HapticMode#Step}). */
    public static final ThumbStyle standard = (ThumbStyle) HapticMode.Step;

    private ThumbStyles() {
    }
}
