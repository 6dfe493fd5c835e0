/*
 * Runs id -u through su and stores the diagnostic flag only when the command reports uid 0.
 */
package unnamed;

import android.content.Context;

/**
 * Diagnostic captures read other processes' logs, so starting and ending one goes through su: the
 * gate checks that su runs commands as root and then applies the diagnostic-logging flag.
 */
public final class RootAccessGate {
    /** How long the user has to answer the root prompt. */
    public static final long ROOT_TIMEOUT_MS = 10000L;

    private RootAccessGate() {
    }

    /** True when root is granted (and the logging flag stored); false, changing nothing, otherwise. */
    public static boolean checkRootAccess(Context context, boolean diagnosticLogging) {
        RootCheckResult result = RootDetector.findSuBinary(ROOT_TIMEOUT_MS, "id -u");
        // Both must hold: a zero exit code and output that trims to "0"; output "0\n" passes,
        // while "2000" or the -1 code of a run with no exit fails.
        if (result.exitCode != 0 || !"0".equals(result.output.trim())) {
            return false;
        }
        // commit writes synchronously and reports success, so a failed write also returns false;
        // mode 0 is MODE_PRIVATE.
        return context.getSharedPreferences("diagnostics", 0).edit()
                .putBoolean("diagnostic_logging", diagnosticLogging).commit();
    }
}
