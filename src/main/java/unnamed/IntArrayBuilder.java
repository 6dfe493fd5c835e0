/*
 * Growable int buffer: values is the backing store, _size counts the used slots, and build copies
 * out exactly _size ints.
 */
package unnamed;

import java.util.Arrays;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;

public final class IntArrayBuilder extends PrimitiveArrayBuilder {
    public int[] values;
    public int _size;

    @Override
    public final Object build$kotlinx_serialization_core() {
        return Arrays.copyOf(this.values, this._size);
    }

    @Override
    public final void ensureCapacity$kotlinx_serialization_core(int minCapacity) {
        int[] values = this.values;
        if (values.length < minCapacity) {
            // Grows to max(2 × length, minCapacity). For example, length 4 asked for 5 gives 8,
            // and asked for 10 gives 10.
            int doubled = values.length * 2;
            this.values = Arrays.copyOf(values, minCapacity < doubled ? doubled : minCapacity);
        }
    }

    @Override
    public final int getPosition$kotlinx_serialization_core() {
        return this._size;
    }
}
