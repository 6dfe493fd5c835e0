package unnamed;

/** Text-motion setting of a paragraph style (TextStyleSpec.fontSynthesis). Compared with equals only. */
public interface FontSynthesis {
}
