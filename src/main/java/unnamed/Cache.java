/*
 * A HashMap subclass that only adds a capacity constructor; it neither evicts entries nor
 * synchronizes access.
 */
package unnamed;

import java.util.HashMap;

/** A keyed cache created with an initial capacity. */
public final class Cache extends HashMap<Object, Object> {
    public Cache(int initialCapacity) {
        super(initialCapacity);
    }
}
