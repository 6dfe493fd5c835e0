/*
 * Holds one untyped reference; nothing here assigns or resets it.
 */
package unnamed;

/** A slot holding one handler value, reset to a default when its effect is disposed (ReleaseTask kind 4). */
public final class HandlerSlot {
    public Object value;
}
