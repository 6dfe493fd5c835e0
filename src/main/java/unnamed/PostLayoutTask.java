/*
 * Only kind 1 acts, so callback must be set before run for that kind; every other kind leaves run
 * with nothing to do.
 */
package unnamed;

/** A view animation's end action; kind 1 hands argument to callback. */
public final class PostLayoutTask implements Runnable {
    public final int kind;
    public UnaryLambda callback;
    public Object argument;

    public PostLayoutTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            callback.invoke(argument);
        }
    }
}
