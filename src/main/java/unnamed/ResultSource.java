package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend function whose state-machine frame is {@link ResultContinuation} (a library function of
 * unknown origin); the frame re-enters it with itself on each resume.
 */
public interface ResultSource {
    /** Runs or resumes the suspend function; returns its result or COROUTINE_SUSPENDED. */
    Object resolve(Continuation continuation);
}
