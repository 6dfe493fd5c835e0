package unnamed;

import java.util.AbstractSet;
import java.util.Set;

/**
 * size() always delegates to computeSize, which each subclass supplies.
 */
public abstract class CountedAbstractSet extends AbstractSet implements Set, CollectionMarker {
    public CountedAbstractSet() {}

    @Override
    public final int size() {
        return this.computeSize();
    }

    public abstract int computeSize();

    public CountedAbstractSet(int i) {}
}
