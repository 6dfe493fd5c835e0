/*
 * An immutable triple whose contents array is stored as given, without a copy, so changing the
 * array later changes the section. compress only records a choice; nothing here compresses the
 * bytes.
 */
package unnamed;

/**
 * One section of a sectioned profile body (ComposeUtils.writeProfileBody): its type (1 dex files,
 * 2 extra descriptors, 3 classes, 4 methods, 5 aggregation count), its bytes, and whether it is
 * stored compressed.
 */
public final class ProfileSection {
    public final int type;
    public final byte[] contents;
    public final boolean compress;

    public ProfileSection(int type, byte[] contents, boolean compress) {
        this.type = type;
        this.contents = contents;
        this.compress = compress;
    }
}
