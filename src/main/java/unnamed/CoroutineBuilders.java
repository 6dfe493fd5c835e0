/*
 * Lets Java coroutine state machines call kotlinx.coroutines' withContext and launch with an
 * explicit continuation or scope, since Java has no suspend syntax. Both methods pass straight
 * through to BuildersKt, and launch starts its job with CoroutineStart.DEFAULT.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/**
 * Shared holder of kotlinx-coroutines builders for hand-written state machines.
 */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    /** kotlinx.coroutines.withContext: runs block in context, returning its result or COROUTINE_SUSPENDED. */
    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        // When this returns COROUTINE_SUSPENDED, the caller must pass that marker up its own chain
        // unchanged; the block's result then arrives later through continuation.
        return BuildersKt.withContext(context, block, continuation);
    }

    /**
     * kotlinx.coroutines.launch: starts block (a suspend lambda on the scope) as a child job of scope.
     * A null context means the scope's own; the mask marks defaulted arguments (3: context and start).
     */
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context,
            Function2 block, int mask) {
        // A null context becomes EmptyCoroutineContext because launch needs a non-null one, so the
        // job then takes only the scope's own context.
        return BuildersKt.launch(scope, context != null ? context : kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }
}
