package unnamed;

/** Input event that TouchFilter.canIntercept and TimestampedEntry take; no caller reads a member. */
public interface TouchEvent {
}
