package unnamed;

/** Line-height setting of a paragraph style (TextStyleSpec.fontStyle). Compared with equals only. */
public interface FontStyle {
}
