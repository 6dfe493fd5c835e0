/*
 * Base for mutable sets whose size() always comes from the subclass's computeSize(); neither
 * constructor does anything beyond the AbstractSet default.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;
import kotlin.jvm.internal.markers.KMutableSet;

public abstract class CountedAbstractSet extends AbstractSet implements Set, KMutableSet {
    public CountedAbstractSet() {}

    @Override
    public final int size() {
        return this.computeSize();
    }

    public abstract int computeSize();

    public CountedAbstractSet(int i) {}
}
