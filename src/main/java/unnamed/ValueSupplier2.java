/*
 * Reads the current value of the Compose State held in delegate, with kind fixed at construction.
 * Kind 1 and any kind other than 0 return delegate.getValue(), so delegate must be set before
 * invoke.
 */
package unnamed;

import androidx.compose.runtime.State;

public final class ValueSupplier2 implements AnimationEndListener {
    public State delegate;
    public final int kind;

    public ValueSupplier2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object res;
        if (kind == 0) {
            throw null;
        } else if (kind == 1) {
            res = this.delegate.getValue();
        } else {
            res = this.delegate.getValue();
        }
        return res;
    }
}
