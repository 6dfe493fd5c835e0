/*
 * Starts empty, because d is a zero-length array and f is zero.
 */
package unnamed;

/** An object list: the first f slots of d hold its entries. */
public class ObjectSlotList {
    public Object[] d = new Object[0];
    public int f;
}
