/*
 * Tells otherwise identical marker objects apart by a fixed integer kind set at construction.
 */
package unnamed;

/**
 * An object merged by R8 from several singleton classes: kind says which one an instance stands
 * for. ComposeUtils keeps its instances as static fields.
 */
public final class EmptyMarker2 {
    public final int kind;

    public EmptyMarker2(int kind) {
        this.kind = kind;
    }
}
