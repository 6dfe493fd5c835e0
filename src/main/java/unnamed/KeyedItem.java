/*
 * A mutable object carrying one int key that other code orders items by.
 */
package unnamed;

/** An item ordered by its key (KeyComparator's other kinds). */
public class KeyedItem {
    public int key;
}
