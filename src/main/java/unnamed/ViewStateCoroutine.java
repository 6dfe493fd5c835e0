/*
 * A one-argument suspend lambda with four bodies chosen by index, each acting on a ViewStateOwner.
 * Index 0 clears the dirty flag, 1 calls refresh, 2 passes the current dirty flag to applyDirty,
 * and any other index calls release. invoke treats its argument as the completion, builds a fresh
 * instance with the same owner and index, and runs the body at once. None of the bodies suspends,
 * so invoke returns Unit after it finishes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ViewStateCoroutine extends SuspendLambda implements AnimationParams {
    public final int $id$;
    public final ViewStateOwner owner;

    public ViewStateCoroutine(ViewStateOwner owner, Continuation completion, int index) {
        super(1, completion);
        this.$id$ = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg0) {
        Unit unit = Unit.INSTANCE;
        ViewStateOwner i = owner;
        Continuation completion = (Continuation) arg0;
        switch ($id$) {
            case 0:
                // A new instance per call keeps each invocation separate. An id above 3 becomes 3,
                // which takes the same release branch.
                new ViewStateCoroutine(i, completion, 0).invokeSuspend(unit);
                return unit;
            case 1:
                new ViewStateCoroutine(i, completion, 1).invokeSuspend(unit);
                return unit;
            case 2:
                new ViewStateCoroutine(i, completion, 2).invokeSuspend(unit);
                return unit;
            default:
                new ViewStateCoroutine(i, completion, 3).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch ($id$) {
            case 0: {
                CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed resume result goes to throwOnFailure before the owner is touched.
                MathUtils.throwOnFailure(result);
                ViewStateOwner i = owner;
                i.dirty = false;
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 1: {
                CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
                MathUtils.throwOnFailure(result);
                ViewStateOwner i = owner;
                i.refresh();
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 2: {
                CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
                MathUtils.throwOnFailure(result);
                ViewStateOwner i = owner;
                // The flag is read just before applyDirty, so the call receives its value as it
                // was on entry to this branch.
                boolean dirty = i.dirty;
                i.applyDirty(dirty);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            default: {
                CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
                MathUtils.throwOnFailure(result);
                ViewStateOwner i = owner;
                i.release();
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
