package unnamed;

/**
 * Small shared state record, built by kind. Its callers use different fields: a node's attach
 * state and owner (AttachableDelegateNode), the lower and upper insets bounds of an insets
 * animation (InsetsAnimationCallback), and a resolver and cache pair (StateHolder).
 */
public final class SharedStateStore {
    public final int kind;
    public Object state;
    public Object owner;
    public Object lowerBound;
    public Object upperBound;
    public Object resolver;
    public Object cache;

    public SharedStateStore(int kind) {
        this.kind = kind;
    }
}
