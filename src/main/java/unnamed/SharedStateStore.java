package unnamed;

/**
 * Small shared state record, built by kind: StateHolder's resolver and cache pair. (The first
 * commit's AttachableDelegateNode and InsetsAnimationCallback name it too, for other records; both
 * stay out of the build.)
 */
public final class SharedStateStore {
    public final int kind;
    public Object resolver;
    public Object cache;

    public SharedStateStore(int kind) {
        this.kind = kind;
    }
}
