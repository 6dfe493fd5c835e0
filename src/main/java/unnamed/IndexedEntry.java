/*
 * kind is fixed at construction; index stays mutable and starts at 0 until a caller sets it.
 */
package unnamed;

/**
 * An object merged by R8 from several singleton classes: kind says which one an instance stands
 * for. ComposeUtils keeps its instances as static fields.
 */
public final class IndexedEntry {
    public final int kind;
    /** The position KeyComparator kind 2 orders entries by. */
    public int index;

    public IndexedEntry(int kind) {
        this.kind = kind;
    }
}
