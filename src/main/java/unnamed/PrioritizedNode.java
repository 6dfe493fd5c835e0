/*
 * Continuation base in compiled-lambda form that reports its stored priority as its arity.
 * toString renders it as a lambda when it has no completion and otherwise uses the continuation's
 * own text.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class PrioritizedNode extends ContinuationImpl implements FunctionBase {
    public final int priority;

    public PrioritizedNode(int priority, Continuation completion) {
        super(completion);
        this.priority = priority;
    }

    @Override
    public final int getArity() {
        // Arity is the priority given at construction, so lambda rendering reports that count.
        return this.priority;
    }

    @Override
    public final String toString() {
        if (this.getCompletion() == null) {
            return Reflection.renderLambdaToString(this);
        }
        return super.toString();
    }
}
