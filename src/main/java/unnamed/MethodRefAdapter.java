/*
 * Keeps a method reference's descriptive data and runs it as a no-argument callback. invoke acts
 * only when kind is 0, where it invalidates the receiver View; any other kind does nothing. Either
 * way invoke returns Unit, as a Kotlin function without a result does.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;

/**
 * A bound method reference used as a no-argument callback (Kotlin's function reference): kind 0 is
 * View.invalidate() on the receiver.
 */
public final class MethodRefAdapter implements AnimationEndListener {
    public final int arity;
    public final Object receiver;
    public final Class<?> owner;
    public final String name;
    public final String signature;
    public final int flags;
    public final int kind;

    public MethodRefAdapter(int arity, Object receiver, Class<?> owner, String name, String signature, int flags,
            int unused, int kind) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind == 0) {
            ((View) this.receiver).invalidate();
        }
        return Unit.INSTANCE;
    }
}
