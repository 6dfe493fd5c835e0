/*
 * Holds the four-byte version tags as static arrays, one for each body layout, and has no code
 * that reads or writes them. Matching a tag needs Arrays.equals, because == on arrays compares
 * identity. LEGACY_METADATA_VERSION and OLDEST_PROFILE_VERSION hold identical bytes, so the tag
 * alone cannot tell a metadata file from a profile; the magic in front of it decides.
 */
package unnamed;

/**
 * Version tags of the ART baseline profile file format, as they follow the "pro\0" and "prm\0"
 * magic in ComposeUtils: three ASCII digits and a zero byte. Each constant is named after the body
 * layout ComposeUtils writes or reads for it.
 */
public final class ProfileVersions {
    /** "001": uint16 dex count, ":" key separator, absolute method and class ids. */
    public static final byte[] OLDEST_PROFILE_VERSION = {48, 48, 49, 0};
    /** "005": uint8 dex count, ":" key separator, 4 bytes per method. */
    public static final byte[] FLAGGED_LEGACY_PROFILE_VERSION = {48, 48, 53, 0};
    /** "009": a compressed body in which each dex header is followed by its data. */
    public static final byte[] INTERLEAVED_PROFILE_VERSION = {48, 48, 57, 0};
    /** "010": a compressed body with all dex headers first, then all data blocks. */
    public static final byte[] COMPRESSED_PROFILE_VERSION = {48, 49, 48, 0};
    /** "015": sections (dex files, classes, methods) behind a table of contents. */
    public static final byte[] SECTIONED_PROFILE_VERSION = {48, 49, 53, 0};
    /** Metadata "001": names and class lists in dex order. */
    public static final byte[] LEGACY_METADATA_VERSION = {48, 48, 49, 0};
    /** Metadata "002": records matched to dex files by profile key. */
    public static final byte[] METADATA_VERSION = {48, 48, 50, 0};

    private ProfileVersions() {
    }
}
