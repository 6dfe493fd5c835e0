/*
 * Checks for root first by running id -u, and stops with a denied result unless that prints 0.
 * Otherwise it runs three commands in order: the log since the capture's start, the crash buffer,
 * and a case-insensitive grep over module log files. It returns their outputs, and the outcome is
 * complete only if no command failed.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** How long each collection command may run. */
private const val COMMAND_TIMEOUT_MS = 20000L

/**
 * Collects a capture's data through su (SurfaceCustomizer.runCaptureCheck calls it on the IO
 * dispatcher): the log since the capture started, the crash buffer and the LSPosed log lines that name
 * the app. A failed command is listed in commandFailures; a cut output is marked in truncationFlags.
 */
fun collectDiagnostics(session: DiagnosticCaptureSession): CapturedDiagnosticData {
    val root = RootDetector.findSuBinary(COMMAND_TIMEOUT_MS, "id -u")
    val rootGranted = root.exitCode == 0 && root.output.trim() == "0"
    if (!rootGranted) {
        return CapturedDiagnosticData("root_unavailable", "denied", "", "", "", listOf("root"), emptyMap<String, Boolean>())
    }
    // Formats the start time in the threadtime timestamp form, in the device's default time zone,
    // which is the form logcat -T accepts.
    val since = SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(Date(session.startedAtUtcMillis))
    val failures = ArrayList<String>()
    val truncation = LinkedHashMap<String, Boolean>()
    fun run(name: String, command: String): String {
        val result = RootDetector.findSuBinary(COMMAND_TIMEOUT_MS, command)
        truncation[name] = result.truncated
        // A timed-out command is listed only as a timeout, whatever its exit code, and its output
        // and truncation flag are still kept.
        if (result.timedOut) {
            failures.add("$name: timeout")
        } else if (result.exitCode != 0) {
            failures.add("$name: exit ${result.exitCode}")
        }
        return result.output
    }
    val logs = run("logs", "logcat -d -v threadtime -T '$since'")
    val crash = run("crash", "logcat -d -b crash -v threadtime")
    val lsposed = run("lsposed", "grep -h -i hyperglow /data/adb/lspd/log/*.log")
    return CapturedDiagnosticData(
        if (failures.isEmpty()) "complete" else "partial",
        "granted",
        logs,
        crash,
        lsposed,
        failures,
        truncation,
    )
}
