/*
 * A key type whose only instance, local, serves as an identity token for context-menu state.
 */
package unnamed;

/** Keys of values provided to context-menu nodes. */
public final class AnchorKey {
    /** The key under which the context-menu state (AnchorHandle) is provided. */
    public static final AnchorKey local = new AnchorKey();

    private AnchorKey() {
    }
}
