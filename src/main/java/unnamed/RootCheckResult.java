/*
 * Immutable record of one su command run; toString prints the exit code and flags but leaves the
 * output out.
 */
package unnamed;

/** Result of one command run through su: exit code (-1 when none), output, and whether it timed out or was cut. */
public final class RootCheckResult {
    public final int exitCode;
    public final String output;
    public final boolean timedOut;
    public final boolean truncated;

    public RootCheckResult(int exitCode, String output, boolean timedOut, boolean truncated) {
        this.exitCode = exitCode;
        this.output = output;
        this.timedOut = timedOut;
        this.truncated = truncated;
    }

    @Override
    public String toString() {
        return "RootCheckResult(exitCode=" + exitCode + ", timedOut=" + timedOut + ", truncated=" + truncated + ")";
    }
}
