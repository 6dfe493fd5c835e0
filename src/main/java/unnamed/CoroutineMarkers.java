package unnamed;

public abstract class CoroutineMarkers {

    /**
     * Same instance as CoroutineState.COROUTINE_SUSPENDED, re-exported for shorter access.
     */
    public static final CoroutineState COROUTINE_SUSPENDED = CoroutineState.COROUTINE_SUSPENDED;
}
