/*
 * Resumes a suspended call: it stores the incoming result, sets the sign bit of state, re-enters
 * InternalUtilsKt.invokeSuspend with itself, and reports suspension.
 */
package unnamed;

public final class SuspendContinuation2 extends SceneSessionBase {
    public int state;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        InternalUtilsKt.invokeSuspend(this);
        return CoroutineMarkers.COROUTINE_SUSPENDED;
    }

    public SuspendContinuation2(Completion completion) {
        super(completion);
    }
}
