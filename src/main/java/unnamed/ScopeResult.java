package unnamed;

/**
 * Outcome of opening a closeable scope (ReleaseTask kind 0): error when it failed, value when it
 * succeeded; both null is not expected.
 */
public final class ScopeResult {
    public Throwable error;
    public Object value;
}
