/*
 * Delegates to ListHashing.hashList, so both names give the same result for the same list, seed
 * and multiplier.
 */
package unnamed;

import java.util.List;

/** The list hash step of {@link ListHashing} under another name. */
public final class ListHash {
    private ListHash() {
    }

    public static int mix(List list, int h, int m) {
        return ListHashing.hashList(list, h, m);
    }
}
