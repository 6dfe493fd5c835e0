/*
 * Continuation that rethrows a failed result and otherwise passes the result straight through as
 * its value.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.ResultKt;

public final class ValueNode extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }

    public ValueNode(Continuation completion) {
        super(completion);
    }
}
