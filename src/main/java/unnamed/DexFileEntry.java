/*
 * A mutable holder for one dex file's profile record. methods is a TreeMap, so its entries iterate
 * by ascending method id, and the flags combine bitwise, e.g. 3 marks a method as both hot and
 * startup.
 */
package unnamed;

import java.util.TreeMap;

/**
 * The profile data of one dex file, as ComposeUtils reads it from a profile and its metadata and
 * writes it back. methods maps a method id to its flags: 1 hot, 2 startup, 4 post-startup.
 */
public final class DexFileEntry {
    public String apkName;
    public String dexName;
    public long dexChecksum;
    public long typeIdCount;
    public int classSetSize;
    /** Bytes taken by the hot-method records of this dex file in the body. */
    public int hotMethodRegionSize;
    public int numMethodIds;
    /** Class ids, ascending. */
    public int[] classes;
    public TreeMap methods;
}
