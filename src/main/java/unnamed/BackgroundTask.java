/*
 * A two-parameter coroutine body, where create makes a fresh copy carrying owner and kind.
 * invokeSuspend rethrows a failed resumption result, then casts owner to UpdateChecker and returns
 * what DiagnosticClient.fetchLatestVersion gives for its version URL.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Blocking work run by withContext on a background dispatcher. Kind 7: fetch the latest release for
 * the UpdateChecker in owner (null when it fails).
 */
public final class BackgroundTask extends SuspendLambda implements ComposableBody {
    public final Object owner;
    public final int kind;

    public BackgroundTask(Object owner, Continuation completion, int kind) {
        // Arity 2 matches the (scope, continuation) shape that withContext invokes.
        super(2, completion);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Every invocation runs on a new instance from create, so runs share no state.
        return ((BackgroundTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BackgroundTask(owner, completion, kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoreUtils.throwOnFailure(result);
        // owner must be an UpdateChecker; any other object makes this cast throw.
        return DiagnosticClient.fetchLatestVersion(((UpdateChecker) owner).getVersionUrl());
    }
}
