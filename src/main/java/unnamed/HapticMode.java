/*
 * Both constants are created once, when the interface initializes, and each is a ThumbStyle tagged
 * with its mode's name.
 */
package unnamed;

/**
 * When the slider's drag plays haptics: None never; Step once on reaching either bound and once for each change
 * of value strictly between them. The modes are {@link ThumbStyle}s (the slider passes them as its thumb style).
 */
public interface HapticMode {
    HapticMode None = new ThumbStyle("None");
    HapticMode Step = new ThumbStyle("Step");
}
