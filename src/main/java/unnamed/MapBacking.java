/*
 * Subclasses keep the trie state here. An iterator records modCount as its expected count.
 */
package unnamed;

import java.util.AbstractMap;

/**
 * The mutable builder of a persistent hash map: root is its trie root, and modCount counts its
 * structural changes.
 */
public abstract class MapBacking extends AbstractMap<Object, Object> {
    public Object root;
    public int modCount;
}
