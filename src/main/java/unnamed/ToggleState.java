/*
 * An immutable pair of an optional owner and an enabled flag. ENABLED and DISABLED are shared
 * instances with no owner; other states are built directly with an owner.
 */
package unnamed;

public final class ToggleState {
    public static final ToggleState ENABLED = new ToggleState(null, true);
    public static final ToggleState DISABLED = new ToggleState(null, false);

    public final StateOwner owner;
    public final boolean enabled;

    public ToggleState(StateOwner owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }
}
