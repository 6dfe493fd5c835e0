/*
 * Continuation state for a suspending call into ContinuationRunner.run; invokeSuspend stores the
 * result, sets the top bit of label and re-enters the runner with this continuation.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public Collector collector;
    public SampleHolder producer;
    public DragEvent owner5;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ContinuationRunner.run(null, 0L, this);
    }

    public SuspendContinuation(Continuation ci) {
        super(ci);
    }
}
