/*
 * Continuation frame for StateMachine.execute: on resume it saves the result, sets the sign bit of
 * resumeState and calls execute again with a null first argument and this frame, returning
 * whatever execute returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationA extends ContinuationImpl {
    public Object context;
    public final StateMachine owner;
    public int resumeState;
    public Object resumeValue;
    public StateMachine stateOwner;

    public ContinuationA(StateMachine stateMachine, Continuation completion) {
        super(completion);
        this.owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
