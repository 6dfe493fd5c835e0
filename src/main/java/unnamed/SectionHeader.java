package unnamed;

import hyperwidgets.Widgets;

/** Section titles of the settings pages (several helpers may add members here). */
public final class SectionHeader {
    private SectionHeader() {
    }

    /** A small section title inside a card's rows. */
    public static void show(String title, md0 composer) {
        Widgets.SmallTitle(title, composer.composer, 0);
    }
}
