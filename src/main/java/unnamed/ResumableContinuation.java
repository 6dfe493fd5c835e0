/*
 * Continuation step that records the resumed result, sets the top bit of state, and re-enters the
 * owner's resume with itself.
 */
package unnamed;

public final class ResumableContinuation extends SceneSessionBase {
    public final CoroutineOwner owner;
    public Object result;
    public int state;

    public ResumableContinuation(CoroutineOwner coroutineOwner, SceneSessionBase sceneSessionBase) {
        super(sceneSessionBase);
        this.owner = coroutineOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the highest bit is set; the lower bits of state are left for the owner to read.
        this.state |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
