/*
 * Wrapper whose wrap reuses the incoming WrappedValue, or creates one for any other input, and
 * gives it a new RenderPayload carrying this node's current content.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class RenderWrapper extends ModifierNode implements Wrapper {
    public RenderContent content;

    @Override
    public final Object wrap(Object localElement) {
        WrappedValue lv = localElement instanceof WrappedValue ? (WrappedValue) localElement : null;
        if (lv == null) {
            lv = new WrappedValue();
        }
        WrappedValue boxValue = lv;
        RenderContent content = this.content;

        RenderPayload payload = new RenderPayload();
        payload.content = content;
        VarHandle.storeStoreFence();
        // An incoming WrappedValue is changed in place, replacing its previous payload.
        boxValue.payload = payload;
        return boxValue;
    }
}
