package unnamed;

/** Owner of a {@link ToggleState}; no caller reads a member of it. */
public interface StateOwner {
}
