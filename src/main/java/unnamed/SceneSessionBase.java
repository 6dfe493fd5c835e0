package unnamed;

public abstract class SceneSessionBase extends BaseSession {
    public final SurfaceStore surfaceStore;
    public transient Completion owner;

    public SceneSessionBase(Completion parent) {
        // A null parent leaves the store null, so getSurfaceStore then throws.
        this(parent, parent != null ? parent.getSurfaceStore() : null);
    }

    public SceneSessionBase(Completion parent, SurfaceStore surfaceStore) {
        super(parent);
        this.surfaceStore = surfaceStore;
    }

    @Override
    public SurfaceStore getSurfaceStore() {
        SurfaceStore store = this.surfaceStore;
        // Throws NullPointerException if no store was supplied.
        store.getClass();
        return store;
    }

    @Override
    public void releaseOwner() {
        Completion ownerCandidate = this.owner;

        // Release work is skipped when there is no owner or the session owns itself. The owner is
        // still marked released below.
        if (ownerCandidate != null && ownerCandidate != this) {
            SurfaceElement elementNotNull = this.getSurfaceStore().getElement(SurfaceCustomizer.HOOK_STATE_3);
            elementNotNull.getClass();

            Dispatcher controller = (Dispatcher) elementNotNull;
            // A non-null foreign owner must be a CompletionController, or this cast throws before
            // the owner is reset.
            CompletionController completionController = (CompletionController) ownerCandidate;
            completionController.prepareRelease();

            ChildHandle elementRef = completionController.getPendingChild();
            if (elementRef != null) {
                elementRef.detach();
            }
        }

        // Mark the owner as released.
        this.owner = ReleasedCompletion.INSTANCE;
    }
}
