/*
 * Exposes the stdlib's suspension marker as a plain static field that Java state machines compare
 * against and return.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Shared holder of the coroutine marker that hand-written suspend state machines return.
 */
public final class CoroutineState {
    private CoroutineState() {
    }

    /** The marker a suspend function returns when it has suspended. */
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
