/*
 * Holds a glyph's metadata entry together with its flag bits; table() returns the same entry
 * stored in item.
 */
package unnamed;

/**
 * One emoji glyph match. flags bits 0-1 cache whether the glyph is drawable (1 no, 2 yes), bit 2
 * marks the match as excluded.
 */
public class MatchResult {
    public int flags;

    /** The emoji's flatbuffer metadata entry. */
    public androidx.emoji2.text.flatbuffer.MetadataItem item;

    public androidx.emoji2.text.flatbuffer.MetadataItem table() {
        return item;
    }
}
