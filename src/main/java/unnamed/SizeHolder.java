/*
 * Mutable integer width and height with no behaviour of its own.
 */
package unnamed;

public final class SizeHolder {
    public int sizeWidth;
    public int sizeHeight;
}
