/*
 * Mutable box; value starts at 0 until a caller overwrites it.
 */
package unnamed;

/** A mutable box around one int (ComposeUtils.intHolderOf, MultiKindIterator's int items). */
public final class IntHolder {
    public int value;
}
