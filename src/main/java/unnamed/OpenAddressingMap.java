/*
 * Exposes only its two public storage arrays and a(), which empties them.
 */
package unnamed;

import java.util.Arrays;

/**
 * An open-addressing map (Compose's MutableScatterMap): control bytes in {@code a} (8 per word,
 * high bit clear = occupied slot), values in {@code c}.
 */
public final class OpenAddressingMap {
    public long[] a = {0x8080808080808080L, 0x8080808080808080L};
    public Object[] c = new Object[8];

    /** Removes every entry. */
    public void a() {
        // Every control byte becomes 0x80, which has its high bit set, so no slot counts as
        // occupied.
        Arrays.fill(a, 0x8080808080808080L);
        Arrays.fill(c, null);
    }
}
