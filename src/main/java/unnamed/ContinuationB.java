package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ContinuationB extends ContinuationImpl {
    public SuspendLambda frame;
    public final CoroutineBody owner;
    public Continuation stateSlot;

    public CoroutineBody stateMachine;
    public int resumeState;
    public Object resumeValue;

    public ContinuationB(CoroutineBody coroutineBody, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.owner = coroutineBody;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // Sets the sign bit of resumeState, then re-enters the owner's process with this frame and
        // two null arguments.
        this.resumeState |= Integer.MIN_VALUE;
        return CoroutineBody.process(this.owner, null, null, this);
    }
}
