/*
 * A read-only Map.Entry. The two-argument constructor sets kind 0, which gives value-based
 * equality and hashing as the Map.Entry contract requires. The no-argument constructor sets kind
 * 1, leaves key and value null, and falls back to Object's identity equals, hashCode and toString.
 * setValue always throws.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public class MapEntryImpl implements Map.Entry<Object, Object>, KMappedMarker {
    public final int kind;
    public Object key;
    public Object value;

    /**
     * Stores the two values directly. Nothing here copies or checks them, so null keys and values
     * are allowed.
     */
    public MapEntryImpl(Object firstElement, Object secondElement) {
        kind = 0;
        key = firstElement;
        value = secondElement;
    }

    public MapEntryImpl() {
        kind = 1;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    /**
     * Throws for both kinds, so the entry can never be changed through this interface.
     */
    @Override
    public Object setValue(Object newValue) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public int hashCode() {
        switch (kind) {
            case 0:
                // Follows the Map.Entry formula, with a null part counting as 0. Example: key "a"
                // with a null value hashes to 97 ^ 0 = 97. It calls getValue() instead of reading
                // the field, so a subclass override of getValue takes part.
                return (key != null ? key.hashCode() : 0) ^
                        (getValue() != null ? getValue().hashCode() : 0);
            default:
                return super.hashCode();
        }
    }

    @Override
    public boolean equals(Object o) {
        switch (kind) {
            case 0:
                {
                    Map.Entry that;
                    // Accepts any Map.Entry implementation, not only this class. Anything else,
                    // including null, compares as unequal.
                    if (o instanceof Map.Entry) {
                        that = (Map.Entry) o;
                    } else {
                        that = null;
                    }
                    // Intrinsics.areEqual treats two nulls as equal, so two entries with null keys
                    // and null values are equal.
                    return (that != null) &&
                            Intrinsics.areEqual(that.getKey(), key) &&
                            Intrinsics.areEqual(that.getValue(), getValue());
                }
            default:
                return super.equals(o);
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                // Example: key "a" and value 1 print as "a=1". A null prints as "null".
                return key + "=" + getValue();
            default:
                return super.toString();
        }
    }
}
