/*
 * A mutable box whose elements field carries an array typed as a plain Object.
 */
package unnamed;

/** Holds an array of elements (SourceIterable mode 0 iterates them). */
public final class ArrayHolder {
    public Object elements;
}
