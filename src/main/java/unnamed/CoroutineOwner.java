package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend function whose state-machine frame is {@link ResumableContinuation} (a library function of
 * unknown origin); the frame re-enters it with itself on each resume.
 */
public interface CoroutineOwner {
    /** Runs or resumes the suspend function; returns its result or COROUTINE_SUSPENDED. */
    Object resume(Continuation continuation);
}
