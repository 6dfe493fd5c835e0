/*
 * Abstract base: subclasses supply the touch state and the status, while placingForAlignment is a
 * plain mutable field with no guard.
 */
package unnamed;

/**
 * A layout-side session object (the name is the callers'): it carries a touch state and a status,
 * and placingForAlignment, set while its parent places children for alignment.
 */
public abstract class PlayerSession {
    public boolean placingForAlignment;

    public abstract TouchState getTouchState();

    public abstract PlaybackStatus getStatus();
}
