/*
 * An abstract coroutine continuation that keeps the CoroutineContext it runs in, either taken from
 * the parent continuation or given explicitly. The owner field holds the intercepted continuation.
 * On release, if owner is set and is not this object, the code looks up the context's
 * ContinuationInterceptor, waits until owner (as a DispatchedContinuation) can be reused, and
 * releases it. After that, owner is always set to CompletedContinuation.INSTANCE.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.DispatchedContinuation;

public abstract class SceneSessionBase extends BaseContinuationImpl {
    public final CoroutineContext surfaceStore;
    public transient Continuation owner;

    public SceneSessionBase(Continuation parent) {
        // A null parent yields a null context, and a later getContext() then throws
        // NullPointerException.
        this(parent, parent != null ? parent.getContext() : null);
    }

    public SceneSessionBase(Continuation parent, CoroutineContext surfaceStore) {
        super(parent);
        this.surfaceStore = surfaceStore;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext store = this.surfaceStore;
        // Throws NullPointerException if no context was stored, instead of returning null.
        store.getClass();
        return store;
    }

    @Override
    public void releaseIntercepted() {
        Continuation ownerCandidate = this.owner;

        if (ownerCandidate != null && ownerCandidate != this) {
            // The getClass() call makes a context without a ContinuationInterceptor fail here with
            // NullPointerException.
            CoroutineContext.Element elementNotNull = this.getContext().get(ContinuationInterceptor.Key);
            elementNotNull.getClass();

            CoroutineDispatcher controller = (CoroutineDispatcher) elementNotNull;
            DispatchedContinuation completionController = (DispatchedContinuation) ownerCandidate;
            // The release waits for this call, so a child that is still reusable is not detached
            // while it is in use.
            completionController.awaitReusability$kotlinx_coroutines_core();

            // Detaches the pending reusable child, if any.
            completionController.release$kotlinx_coroutines_core();
        }

        // Mark the owner as released.
        this.owner = CompletedContinuation.INSTANCE;
    }
}
