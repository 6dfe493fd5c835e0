/*
 * A mutable box whose position is untyped, so each reader must cast it.
 */
package unnamed;

/** A pointer event's position, boxed for the callback that receives it. */
public final class PointerPosition {
    public Object position;
}
