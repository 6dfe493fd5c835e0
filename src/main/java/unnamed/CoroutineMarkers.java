/*
 * Re-exports Kotlin's coroutine-suspended sentinel, which paused suspending calls return, as a
 * static constant.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class CoroutineMarkers {

    public static final CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
}
