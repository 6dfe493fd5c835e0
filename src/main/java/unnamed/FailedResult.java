/*
 * Carries a thrown exception as a value instead of rethrowing it.
 */
package unnamed;

/** The failed result of a call (Kotlin's Result.Failure): holds what was thrown. */
public final class FailedResult {
    public final Throwable exception;

    public FailedResult(Throwable exception) {
        this.exception = exception;
    }
}
