/*
 * A mutable record whose constructor fixes only kind. Every other field starts null and is filled
 * by its user: resolver and cache for one use, windowView and view for a keyboard controller.
 * Nothing here ties which fields are set to kind.
 */
package unnamed;

/**
 * Small shared state record, built by kind: StateHolder's resolver and cache pair, and the views a
 * soft-keyboard controller shows and hides the keyboard for. (The first commit's
 * AttachableDelegateNode and InsetsAnimationCallback name it too, for other records; both stay out
 * of the build.)
 */
public final class SharedStateStore {
    public final int kind;
    public Object resolver;
    public Object cache;
    /** The view whose window's insets controller is used. */
    public android.view.View windowView;
    /** The view that takes focus for the keyboard. */
    public android.view.View view;

    public SharedStateStore(int kind) {
        this.kind = kind;
    }
}
