package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationFrame extends ContinuationImpl {
    public by1 runner;
    public li1 flow;
    public Object result;
    public int labelBits;

    @Override
    public final Object invokeSuspend(final Object value) {
        this.result = value;
        // Sets the sign bit of labelBits before re-entering l40.a with this frame.
        this.labelBits |= Integer.MIN_VALUE;
        return l40.a(null, 0L, ((Continuation)this));
    }

    public ContinuationFrame(final Continuation completion) {
        super(completion);
    }
}
