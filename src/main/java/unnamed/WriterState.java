package unnamed;

/** Slot writer handed to a SkipOpBase operation; no caller reads a member of it. */
public interface WriterState {
}
