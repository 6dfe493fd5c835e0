package unnamed;

/**
 * Indent setting of a paragraph style (TextStyleSpec.fontFamily; the field names are the
 * callers'). Compared with equals only.
 */
public interface FontFamily {
}
