/*
 * A tag object that carries only an int kind, which is fixed at construction and never changes.
 */
package unnamed;

/**
 * An action object told apart by its kind number. SurfaceCustomizer keeps the kind-2 instance
 * (KINDED_ACTION); no caller reads more than the kind.
 */
public final class KindedAction {
    public final int kind;

    public KindedAction(int kind) {
        this.kind = kind;
    }
}
