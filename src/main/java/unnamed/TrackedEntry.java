package unnamed;

/** A remembered entry that RememberTracker queues; no caller reads a member of it. */
public interface TrackedEntry {
}
