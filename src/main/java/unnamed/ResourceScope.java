/*
 * Pairs a settable release hook with a registry created along with the scope, so registry is never
 * null.
 */
package unnamed;

/**
 * A scope that owns closeables (ReleaseTask kind 0): the fallback is released when opening failed,
 * the registry when it succeeded.
 */
public final class ResourceScope {
    public ReleaseCallback fallback;
    public final CloseableRegistry registry = new CloseableRegistry();
}
