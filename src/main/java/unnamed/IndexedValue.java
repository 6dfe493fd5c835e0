/*
 * Immutable pairing of an integer index with a kotlinx.serialization SerialDescriptor, both fixed
 * in the constructor.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class IndexedValue {
    public final int index;
    public final SerialDescriptor descriptor;

    public IndexedValue(int index, SerialDescriptor descriptor) {
        this.index = index;
        this.descriptor = descriptor;
    }
}
