package unnamed;

/** Slot reader handed to a SkipOpBase operation; no caller reads a member of it. */
public interface ReaderState {
}
