/*
 * A static hash step that folds a list into a running data-class hash; the other three methods are
 * aliases of hashList.
 */
package unnamed;

import java.util.List;

/**
 * The data-class hash step for a list field: {@code (h + list.hashCode()) * m}, a null list
 * hashing to 0 (see {@link HashUtils}).
 */
public final class ListHashing {
    private ListHashing() {
    }

    public static int hashList(List list, int h, int m) {
        // Example: a null list with h = 5 and m = 31 gives (0 + 5) * 31 = 155. Int overflow wraps
        // without any error.
        return ((list == null ? 0 : list.hashCode()) + h) * m;
    }

    public static int mixList(List list, int h, int m) {
        return hashList(list, h, m);
    }

    public static int listHash(List list, int h, int m) {
        return hashList(list, h, m);
    }

    public static int combineList(List list, int h, int m) {
        return hashList(list, h, m);
    }
}
