/*
 * Implements Function2 in the shape of a coroutine body. invoke registers an observer on source
 * for this task's kind and returns Unit right away instead of suspending. Each value the source
 * later delivers goes to state.update with that same kind, so one task links exactly one kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A settings observer launched by RenderTask kind 0: forwards the source's values of kind 1 or 2 to the state. */
public final class ObserverTask implements Function2<Object, Object, Object> {
    public final DataSource source;
    public final UiState state;
    public final int kind;

    public ObserverTask(DataSource source, UiState state, Object completion, int kind) {
        this.source = source;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        source.observe(kind, value -> state.update(kind, value));
        return Unit.INSTANCE;
    }
}
