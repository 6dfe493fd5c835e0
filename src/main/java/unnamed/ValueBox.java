/*
 * A shared mutable cell; readers see whichever value was assigned last.
 */
package unnamed;

/** A mutable holder of one value (null while unset). */
public final class ValueBox {
    public Object value;
}
