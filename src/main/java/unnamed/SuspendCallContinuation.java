/*
 * A continuation frame for a suspending call. On resume it stores the result, sets the sign bit of
 * label, and re-enters SuspendBase.suspendCall with this frame.
 */
package unnamed;

public final class SuspendCallContinuation extends SceneSessionBase {
    public ScopeHandle scope;
    public JobHandle job;
    public AnimationParams sharedState;
    public SampleHolder mutex;
    public Object result;
    public int label;

    public SuspendCallContinuation(Completion completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label = label | Integer.MIN_VALUE;

        return SuspendBase.suspendCall(null, null, 0L, null, this);
    }
}
