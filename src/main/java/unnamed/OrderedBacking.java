package unnamed;

/** The mutable map behind an OrderedKeySet or OrderedValueCollection. */
public abstract class OrderedBacking {
    /** Removes the entry at {@code index}. */
    public abstract void removeEntryAt(int index);

    /** Removes the entry whose value is at {@code index}. */
    public abstract void removeValueAt(int index);
}
