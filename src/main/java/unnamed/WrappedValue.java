/*
 * A mutable holder of a single RenderPayload, null until it is assigned.
 */
package unnamed;

/** Parent data of a row or column child (Compose's RowColumnParentData). */
public final class WrappedValue {
    public RenderPayload payload;
}
