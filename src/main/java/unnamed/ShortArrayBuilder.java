/*
 * Growable short buffer used by kotlinx serialization. The size field doubles as the write
 * position. ensureCapacity grows data to at least the requested length or double the current
 * length, whichever is larger. build copies the first size values into a new ShortArrayHolder.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Arrays;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;

public final class ShortArrayBuilder extends PrimitiveArrayBuilder {
    public int size;
    public short[] data;

    @Override // unnamed.PrimitiveArrayBuilder
    public final int getPosition$kotlinx_serialization_core() {
        return this.size;
    }

    @Override // unnamed.PrimitiveArrayBuilder
    public final void ensureCapacity$kotlinx_serialization_core(int i) {
        short[] sArr = this.data;
        if (sArr.length < i) {
            // Doubling keeps regrowth rare. With length 8, a request for 10 grows the buffer to
            // 16, while a request for 20 grows it to 20.
            int length = sArr.length * 2;
            if (i < length) {
                i = length;
            }
            this.data = Arrays.copyOf(sArr, i);
        }
    }

    @Override // unnamed.PrimitiveArrayBuilder
    public final Object build$kotlinx_serialization_core() {
        // Trims the copy to size, so later writes to the buffer do not show up in the built
        // holder.
        short[] copyOf = Arrays.copyOf(this.data, this.size);
        ShortArrayHolder holder = new ShortArrayHolder();
        holder.values = copyOf;
        // Orders the store to holder.values before the holder is returned, so code that receives
        // the holder sees the filled array.
        VarHandle.storeStoreFence();
        return holder;
    }
}
