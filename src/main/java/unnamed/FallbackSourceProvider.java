package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** Provider that always returns the default scope. */
public final class FallbackSourceProvider implements ScopeProvider {

    /** Shared instance. */
    public static final FallbackSourceProvider INSTANCE = new FallbackSourceProvider();

    /** Returns the default scope. */
    @Override
    public final CoroutineContext getScope() {
        // Every call returns the same default scope, whatever state exists.
        return EmptyCoroutineContext.INSTANCE;
    }
}
