package unnamed;

/** The layout state a NodeWrapper carries; no caller reads a member of it. */
public interface LazyLayoutState {
}
