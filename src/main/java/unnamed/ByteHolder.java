/*
 * A mutable single-byte box whose value starts at 0.
 */
package unnamed;

/** A box around one byte (MultiKindIterator's byte items), as IntHolder is for ints. */
public final class ByteHolder {
    public byte value;
}
