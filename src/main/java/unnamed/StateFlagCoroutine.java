/*
 * A two-argument suspend lambda used for two tasks on one StateFlagOwner. Index 0 sets the owner's
 * completed flag and index 1 sets its inFlight flag. Either then releases the owner's save gate
 * when the gate reports open. invoke builds a fresh copy through create with the same index and
 * runs its body at once. No branch suspends, so each call finishes before returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StateFlagCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final StateFlagOwner owner;
    public final int $idx;

    public StateFlagCoroutine(StateFlagOwner owner, Continuation completion, int idx) {
        super(2, completion);
        this.$idx = idx;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        ScopeProvider scope = (ScopeProvider) o1;
        Continuation completion = (Continuation) o2;
        switch ($idx) {
            case 0: {
                Unit unit = Unit.INSTANCE;
                // A fresh instance per call keeps the state of separate invocations apart. create
                // ignores the scope argument and keeps only owner and index.
                StateFlagCoroutine sc = (StateFlagCoroutine) create(scope, completion);
                sc.invokeSuspend(unit);
                return unit;
            }
            default: {
                Unit u = Unit.INSTANCE;
                StateFlagCoroutine sc = (StateFlagCoroutine) create(scope, completion);
                sc.invokeSuspend(u);
                return u;
            }
        }
    }

    @Override
    public final Continuation create(Object input, Continuation completion) {
        switch ($idx) {
            case 0:
                Continuation cc = new StateFlagCoroutine(owner, completion, 0);
                return cc;
            default:
                Continuation c = new StateFlagCoroutine(owner, completion, 1);
                return c;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch ($idx) {
            case 0: {
                CoroutineSingletons s = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit = Unit.INSTANCE;
                MathUtils.throwOnFailure(result);
                // The flag is written before the gate is checked and released, so within this
                // thread the write comes first.
                owner.completed = true;
                SaveGate gate = owner.saveGate;
                if (gate.isOpen()) {
                    gate.release(null);
                }
                return unit;
            }
            default: {
                CoroutineSingletons s2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit u = Unit.INSTANCE;
                MathUtils.throwOnFailure(result);
                owner.inFlight = true;
                SaveGate g = owner.saveGate;
                if (g.isOpen()) {
                    g.release(null);
                }
                return u;
            }
        }
    }
}
