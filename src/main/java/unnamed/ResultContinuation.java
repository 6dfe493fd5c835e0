/*
 * Continuation that stores the resumed result in value and sets the top bit of state. It then
 * hands itself back to owner7.resolve, which can read both fields.
 */
package unnamed;

public final class ResultContinuation extends SceneSessionBase {
    public Object value;
    public int state;
    public final ResultSource owner7;

    public ResultContinuation(final ResultSource owner7, final SceneSessionBase completion) {
        super(completion);
        this.owner7 = owner7;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.value = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner7.resolve(this);
    }
}
