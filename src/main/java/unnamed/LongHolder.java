/*
 * A mutable, public long cell that callers read and write directly.
 */
package unnamed;

/** A box around one long (MultiKindIterator's long items), as IntHolder is for ints. */
public final class LongHolder {
    public long value;
}
