package unnamed;

/** Tells whether a scope is currently active. */
public interface ScreenStateProvider {
    boolean isActive();
}
