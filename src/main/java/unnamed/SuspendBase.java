package unnamed;

/** Base type of {@link CheckpointState}; it adds no state of its own. */
public abstract class SuspendBase {
}
