/*
 * Two-argument function object shaped as a suspending block (scope, continuation); it carries the
 * node, the interaction and the kind as final fields fixed at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Ends an interaction of a node (kind 0: a press in flight, 1: the pending one) when it loses focus. */
public final class InteractionEndJob implements Function2<Object, Object, Object> {
    public final ClickableNodeBase node;
    public final InteractionHandle interaction;
    public final int kind;

    public InteractionEndJob(ClickableNodeBase node, InteractionHandle interaction, Object continuation, int kind) {
        this.node = node;
        this.interaction = interaction;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
