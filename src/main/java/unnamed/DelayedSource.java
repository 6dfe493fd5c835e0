package unnamed;

import java.lang.invoke.VarHandle;

/**
 * Wraps a source so that each call gets a new mv1 carrying the delegate and timeOffset.
 */
public final class DelayedSource implements m9 {
    public e90 source;
    public long timeOffset;
    
    public final a92 a(final o62 context) {
        final a92 delegate = this.source.a(context);
        final long timeOffset = this.timeOffset;
        final mv1 delayedSourceImpl = new mv1();
        delayedSourceImpl.d = delegate;
        delayedSourceImpl.e = timeOffset;
        // Orders the stores to d and e before the wrapper is returned.
        VarHandle.storeStoreFence();
        return delayedSourceImpl;
    }
    
    public final boolean equals(Object o) {
        if (o instanceof DelayedSource) {
            final DelayedSource delayedSource = (DelayedSource)o;
            if (delayedSource.timeOffset == this.timeOffset && gk0.k(delayedSource.source, this.source)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Uses the same two fields as equals, so equal objects hash alike. The source must be
     * non-null.
     */
    public final int hashCode() {
        return Long.hashCode(this.timeOffset) + this.source.hashCode() * 31;
    }
}
