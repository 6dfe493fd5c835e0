package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Shared holder of small helpers called under this name (append members only). */
public final class rz0 {
    private rz0() {
    }

    /** Kotlin's getValue: the value of a key that must be present (else NoSuchElementException). */
    public static Object L(Map map, Object key) {
        return kotlin.collections.MapsKt.getValue(map, key);
    }

    /** Kotlin's linkedMapOf: a map of the pairs, in their order. */
    public static LinkedHashMap M(qa1... pairs) {
        LinkedHashMap map = new LinkedHashMap(N(pairs.length));
        for (qa1 pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /** Kotlin's mapCapacity: the initial capacity of a hash map for that many entries. */
    public static int N(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
