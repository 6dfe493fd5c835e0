/*
 * linkedMapOfPairs sizes the map up front with Kotlin's mapCapacity and puts the pairs in order. A
 * repeated key keeps its first position but takes its last value.
 */
package unnamed;

import java.util.LinkedHashMap;
import kotlin.collections.MapsKt;

/** Kotlin's map builder for Java callers. */
public final class MapHelpers {
    private MapHelpers() {
    }

    /** Kotlin's linkedMapOf: a map of the pairs, in their order. */
    public static LinkedHashMap linkedMapOfPairs(KeyValuePair... pairs) {
        LinkedHashMap map = new LinkedHashMap(MapsKt.mapCapacity(pairs.length));
        for (KeyValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
