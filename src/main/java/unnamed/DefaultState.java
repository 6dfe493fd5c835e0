package unnamed;

/** A singleton object that ComposeUtils keeps as a static field (defaultState). */
public final class DefaultState {
}
