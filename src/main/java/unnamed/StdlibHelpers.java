/*
 * Wraps a thrown exception in a FailedResult, so Java code can produce Kotlin-style failure
 * results.
 */
package unnamed;

/** Kotlin library helpers that Java cannot call under their Kotlin names. */
public final class StdlibHelpers {
    private StdlibHelpers() {
    }

    /** Kotlin's createFailure: the failed result of a call that threw (see FailedResult). */
    public static Object createFailure(Throwable exception) {
        return new FailedResult(exception);
    }
}
