/*
 * A resume frame whose q stores the incoming value, sets the top bit of labelBits and then
 * re-enters l40.a with this frame as the completion.
 */
package unnamed;

public final class ContinuationFrame extends ContinuationBase {
    public by1 runner;
    public li1 flow;
    public Object result;
    public int labelBits;

    @Override
    public final Object q(final Object value) {
        this.result = value;
        this.labelBits |= Integer.MIN_VALUE;
        return l40.a(null, 0L, ((Completion)this));
    }

    public ContinuationFrame(final Completion completion) {
        super(completion);
    }
}
