/*
 * Continuation frame for CoroutineBody: resume stores the result, sets the sign bit of resumeState
 * and re-enters CoroutineBody.process with the owner, two null arguments and this frame, returning
 * its result.
 */
package unnamed;

public final class ContinuationB extends ContinuationBase {
    public CoroutineImpl frame;
    public final CoroutineBody owner;
    public CoroutineFrame stateSlot;

    public CoroutineBody stateMachine;
    public int resumeState;
    public Object resumeValue;

    public ContinuationB(CoroutineBody coroutineBody, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = coroutineBody;
    }

    @Override
    public final Object resume(Object result) {
        this.resumeValue = result;
        this.resumeState |= Integer.MIN_VALUE;
        return CoroutineBody.process(this.owner, null, null, this);
    }
}
