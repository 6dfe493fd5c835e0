/*
 * hasNext only reports the flag, so subclasses must update hasNextEntry after each step.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterator over the entries of a mutable persistent map; hasNextEntry tells whether another entry
 * follows.
 */
public abstract class MapEntryIterator implements Iterator {
    public boolean hasNextEntry;

    @Override
    public boolean hasNext() {
        return hasNextEntry;
    }
}
