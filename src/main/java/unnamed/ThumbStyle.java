/*
 * A named value object. toString returns the name, and equals is not overridden, so two styles
 * match only when they are the same instance.
 */
package unnamed;

/** The slider's thumb style; it carries the drag's {@link HapticMode} (see {@link ThumbStyles}). */
public final class ThumbStyle implements HapticMode {
    public final String name;

    public ThumbStyle(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
