package unnamed;

import hyperwidgets.Widgets;

/** Section titles of the settings pages. */
public final class SectionHeader {
    private SectionHeader() {
    }

    /** A small section title inside a card's rows. */
    public static void show(String title, ComposerHandle composer) {
        Widgets.SmallTitle(title, composer.composer, 0);
    }

    /**
     * The rectangle at packed {@code offset} with packed {@code size} (both: x or width float bits
     * high, y or height float bits low).
     */
    public static BoundsRect rectOf(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        return new BoundsRect(left, top, left + Float.intBitsToFloat((int) (size >> 32)), top + Float.intBitsToFloat((int) size));
    }
}
