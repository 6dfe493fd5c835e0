/*
 * An animation spec that delays another spec. Each call to a() builds the source's vectorized spec
 * for the given converter and wraps it together with the time offset. equals and hashCode use both
 * source and offset, so two delays of equal sources compare equal.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a source so that each call gets a new DelayedVectorizedSpec carrying the delegate and timeOffset.
 */
public final class DelayedSource implements AnimationSpecBase {
    public FiniteAnimationSpecSource source;
    public long timeOffset;
    
    public final VectorizedSpecHandle a(final AnimationValueConverter context) {
        final VectorizedSpecHandle delegate = this.source.a(context);
        final long timeOffset = this.timeOffset;
        final DelayedVectorizedSpec delayedSourceImpl = new DelayedVectorizedSpec();
        delayedSourceImpl.d = delegate;
        delayedSourceImpl.e = timeOffset;
        // The fence orders both field writes before the new wrapper is returned to the caller.
        VarHandle.storeStoreFence();
        return delayedSourceImpl;
    }
    
    public final boolean equals(Object o) {
        if (o instanceof DelayedSource) {
            final DelayedSource delayedSource = (DelayedSource)o;
            if (delayedSource.timeOffset == this.timeOffset && Intrinsics.areEqual(delayedSource.source, this.source)) {
                return true;
            }
        }
        return false;
    }
    
    public final int hashCode() {
        // Example: offset 0 and a source hash of 2 give 0 + 2 * 31 = 62.
        return Long.hashCode(this.timeOffset) + this.source.hashCode() * 31;
    }
}
