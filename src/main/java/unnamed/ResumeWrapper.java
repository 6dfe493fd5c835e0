/*
 * Continuation frame for a SuspendOwner suspend call. invokeSuspend stores the resumed result,
 * sets the sign bit of flags, and re-enters SuspendOwner.resumeFrom with this frame.
 */
package unnamed;

// Continuation that records the result and resumes the owner's suspended call.
public final class ResumeWrapper extends ContinuationBase {
    public EmptyLookup sourceState;
    public Object result;
    public int flags;
    public final SuspendOwner owner2;

    public ResumeWrapper(SuspendOwner coroutine, ContinuationBase parent) {
        super(parent);
        this.owner2 = coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= 0x80000000;
        return SuspendOwner.resumeFrom(owner2, this);
    }
}
