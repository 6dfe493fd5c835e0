/*
 * Scope coroutine whose childCancelled always returns false, so a failing child's cause is not
 * taken over by this scope and does not cancel it.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class NonRetryableJob extends ScopeCoroutine {
    @Override
    public final boolean childCancelled(Throwable th) {
        return false;
    }

    public NonRetryableJob(CoroutineContext completion, Continuation continuation) {
        super(completion, continuation);
    }
}
