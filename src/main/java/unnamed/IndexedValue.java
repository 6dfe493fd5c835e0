package unnamed;

/**
 * Immutable pairing of an index with its descriptor.
 */
public final class IndexedValue {
    public final int index;
    public final ValueDescriptor descriptor;

    public IndexedValue(int index, ValueDescriptor descriptor) {
        this.index = index;
        this.descriptor = descriptor;
    }
}
