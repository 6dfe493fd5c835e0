/*
 * Two-mode lambda sharing density and offsetState. Kind 0 turns an AnimationEndListener into an
 * ElementHolder whose size callback is a kind 1 copy of this lambda. Kind 1 writes a size, rounded
 * to whole pixels, into offsetState. Both fields must be set before invoke.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class OffsetStateLambda implements AnimationParams {

    public Density density;
    public MutableStateFlow offsetState;
    public final int kind;

    public OffsetStateLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // The listener is wrapped as the center source; zoom, corner radius and elevation
            // start as NaN, with defaults and clipping turned on.
            case 0: {
                Density density = this.density;
                MutableStateFlow offsetState = this.offsetState;
                AnimationEndListener el = (AnimationEndListener) obj;
                ComposableToken1 defaultToken = ComposableToken1.DEFAULT_OUT_EASING;
                ContinuationHolder rootEntity = new ContinuationHolder(1);
                rootEntity.callback = el;
                VarHandle.storeStoreFence();

                OffsetStateLambda layoutEntity = new OffsetStateLambda(1);
                layoutEntity.density = density;
                layoutEntity.offsetState = offsetState;
                VarHandle.storeStoreFence();

                PropertyKey centerKey = MagnifierProperties.CENTER_KEY;
                ElementHolder m = new ElementHolder();
                m.centerSource = rootEntity;
                m.sizeCallback = layoutEntity;
                m.zoom = Float.NaN;
                m.useDefaults = true;
                // packed pair of NaN floats
                m.size = 9205357640488583168L;
                m.cornerRadius = Float.NaN;
                m.elevation = Float.NaN;
                m.clipping = true;
                m.factory = defaultToken;
                VarHandle.storeStoreFence();
                return m;
            }
            default: {
                Density density = this.density;
                MutableStateFlow offsetState = this.offsetState;
                PackedSize size = (PackedSize) obj;
                // Width goes in the high 32 bits and height in the low 32; the mask keeps a
                // negative height from overwriting the width. For example, width 3 px and height 5
                // px pack to 12884901893.
                offsetState.setValue(PackedOffset.pack((long) density.roundToPx(PackedSize.getWidth(size.packedValue)) << 32
                        | density.roundToPx(PackedSize.getHeight(size.packedValue)) & 0xFFFFFFFFL));
                return Unit.INSTANCE;
            }
        }
    }
}
