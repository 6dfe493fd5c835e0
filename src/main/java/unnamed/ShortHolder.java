/*
 * A mutable box for one short, zero until assigned.
 */
package unnamed;

/** A box around one short (MultiKindIterator's short items), as IntHolder is for ints. */
public final class ShortHolder {
    public short value;
}
