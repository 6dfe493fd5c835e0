package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/**
 * Shared holder of kotlinx-coroutines builders for hand-written state machines. Append members only.
 */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    /** kotlinx.coroutines.withContext: runs block in context, returning its result or COROUTINE_SUSPENDED. */
    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
