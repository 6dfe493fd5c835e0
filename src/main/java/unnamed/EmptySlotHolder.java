/*
 * Keeps one shared marker object created at class load, so every reader sees the same instance.
 */
package unnamed;

/** Holder of the empty-slot marker that {@link ComposerHandle#L()} returns for a slot never written. */
public final class EmptySlotHolder {
    private EmptySlotHolder() {
    }

    /** Stands for Composer.Empty in the bodies that read slots through {@link ComposerHandle}. */
    public static final EmptySlotMarker a = new EmptySlotMarker();
}
