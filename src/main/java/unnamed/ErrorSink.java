/*
 * Callback through which a failure is handed on to be reported.
 */
package unnamed;

/** Where a failure is reported (the receiver of DispatchLambda 16). */
public interface ErrorSink {
    void report(Throwable error);
}
