/*
 * Holds static forwarders only: a calls exceptionOrNull, which passes the result to
 * MathUtils.exceptionOrNull, so both names always give the same answer.
 */
package unnamed;

/** Result helpers for callers that name them NullCheckUtils. */
public final class NullCheckUtils {
    private NullCheckUtils() {
    }

    /** The throwable of a failed result, or null for a success. */
    public static Throwable exceptionOrNull(Object result) {
        return MathUtils.exceptionOrNull(result);
    }

    /** exceptionOrNull under the name some callers use. */
    public static Throwable a(Object result) {
        return exceptionOrNull(result);
    }
}
