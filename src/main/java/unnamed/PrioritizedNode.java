package unnamed;

public abstract class PrioritizedNode extends ContinuationImpl implements ArityProvider {
    public final int priority;

    public PrioritizedNode(int priority, Completion completion) {
        super(completion);
        this.priority = priority;
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final String toString() {
        // Without an intercepted continuation, the object is rendered through LambdaRenderer.
        // Otherwise the inherited form is used.
        if (this.intercepted == null) {
            Reflection.INSTANCE.getClass();
            return LambdaRenderer.render(this);
        }
        return super.toString();
    }
}
