package unnamed;

/** Combines a dead key (an accent) with the next typed character (Compose's DeadKeyCombiner). */
public final class DeadKeyBuffer {
    /** The dead key held back, or null. */
    public Integer a;
}
