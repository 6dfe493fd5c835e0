package unnamed;

/** Element type of {@link SlotTable#nodes}; no caller reads a member of it. */
public interface SlotNode {
}
