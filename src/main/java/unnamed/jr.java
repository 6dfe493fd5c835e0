package unnamed;

/** Holder of the empty-slot marker that {@link md0#L()} returns for a slot never written. */
public final class jr {
    private jr() {
    }

    /** Stands for Composer.Empty in the bodies that read slots through {@link md0}. */
    public static final ni1 a = new ni1();
}
