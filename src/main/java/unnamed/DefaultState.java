package unnamed;

/** A singleton object that ComposeUtils keeps as a static field (defaultState); nothing reads it yet. */
public final class DefaultState {
}
