package unnamed;

/** Writer of the composition's slot table, as change-list Stages see it. */
public abstract class SlotWriter {
    /** The group the writer is at. */
    public int currentGroup;

    /** Attaches {@code action} to group {@code group}. */
    public abstract void attach(int group, Object action);
}
