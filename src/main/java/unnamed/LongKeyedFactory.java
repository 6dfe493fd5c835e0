/*
 * Creates a ColoredIndicationNode for an interaction source, using key as the node's color and
 * starting its fade value at 0f. Two factories are equal when ColorMath.sameColor accepts their
 * keys, and the hash is Long.hashCode of the key.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class LongKeyedFactory implements NodeFactory {
    public long key;

    @Override
    public final AttachedNode create(InteractionSink cardModel) {
        // A null source throws at getClass() before any node is built.
        cardModel.getClass();
        long color = this.key;
        ColoredIndicationNode viewModel = new ColoredIndicationNode();
        viewModel.source = cardModel;
        viewModel.color = color;
        viewModel.fadeAnimation = SharedHelpers.a(0f);
        VarHandle.storeStoreFence();
        return viewModel;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == ((Object)other)) {
            return true;
        }
        if(!(other instanceof LongKeyedFactory)) {
            return false;
        }
        if(!ColorMath.sameColor(this.key, ((LongKeyedFactory)other).key)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long color = this.key;
        int reserved = ColorMath.reserved;
        return Long.hashCode(color);
    }
}
