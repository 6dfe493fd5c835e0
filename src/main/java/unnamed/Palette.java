/*
 * values is a shared zero-length array, so it holds no entries.
 */
package unnamed;

/** Shared constant table read while StateHolder initialises; no caller reads its entries. */
public final class Palette {
    public static final long[] values = new long[0];

    private Palette() {
    }
}
