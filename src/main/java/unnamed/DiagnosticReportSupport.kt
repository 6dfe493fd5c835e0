/*
 * Links a finished diagnostic capture, its stored report and the upload. ReportBuilder turns a
 * CaptureSnapshot into a DiagnosticDraft and cuts each text to its byte budget. ReportJson
 * converts drafts to and from JSON, PendingReport reads the stored draft back from the cache file,
 * and SubmitReportBlock sends it through DiagnosticClient. CaptureStatusReader reports how much
 * time the running capture has left. DiagnosticTrace switches the trace logger's directory on or
 * off from the diagnostics preferences, and its trace is folded into the report's log text.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.OutputStream
import java.nio.charset.Charset
import java.time.Instant
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/*
 * The diagnostics capture-and-report job's own pieces that the first commit's Kotlin files call by
 * name (DiagnosticCaptureCoroutine prepares the report, runDiagnosticReportTask uploads it,
 * CaptureStatusUpdater shows the capture's status).
 */

/** The prepared report under the name the prepare step uses. */
typealias DiagnosticReport = DiagnosticDraft

/** How long a capture runs before its alarm ends it. */
const val CAPTURE_DURATION_MS = 1_800_000L

/** UTF-8 budgets of the report's texts: together well under the 256 KiB a report may have. */
private const val LOGS_MAX_BYTES = 131072
/**
 * Used for both the crash and module-log texts: 131072 + 2 × 32768 = 196608 bytes of text, which
 * leaves 65536 of the 262144 for the rest of the report.
 */
private const val EXCERPT_MAX_BYTES = 32768

/** The pending report's file in the cache directory. */
private const val PENDING_REPORT_FILE = "diagnostic-report-pending.json"

/** The capture store as the prepare step sees it (SurfaceCustomizer's companion does the work). */
object CaptureManager {
    /** Ends the running capture and returns what it collected, or null with no capture. */
    suspend fun loadSession(context: Context): CaptureSnapshot? = SurfaceCustomizer(0).runCaptureCheck(context)

    /** Ends a capture whose time is over and drops an invalid one with its leftovers. */
    fun cleanUp(context: Context) = SurfaceCustomizer.checkCaptureTimeout(context)

    /** The capture still running, or null. */
    fun activeCapture(context: Context): DiagnosticCaptureSession? = SurfaceCustomizer.loadCaptureSession(context)
}

/** Where the report is built: file and shell work stays off the main thread. */
object Dispatching {
    @JvmField val background: CoroutineContext = Dispatchers.IO
}

/** Runs a block on another dispatcher and returns its result (the prepare step's `Coroutines.runIn`). */
object DiagnosticCoroutines {
    /**
     * withContext suspends until the block returns on the given context and rethrows its
     * exceptions; the block receives the withContext scope.
     */
    suspend fun runIn(context: CoroutineContext, block: suspend (CoroutineScope) -> Any?): Any? =
        withContext(context) { block(this) }
}

/** The text encoding the report's files use. */
object TextEncodings {
    @JvmField val primary: Charset = Charsets.UTF_8
}

/** Writes a text to a stream in the given encoding. */
object StreamText {
    /**
     * Encodes the whole text and writes it in one call; the stream is neither flushed nor closed,
     * so the caller still owns it.
     */
    fun write(stream: OutputStream, text: String, charset: Charset) = stream.write(text.toByteArray(charset))
}

/** The report's category under the name the prepare step uses. */
object CaptureLevel {
    /**
     * A null label returns null without a lookup, and an unknown label returns null from
     * findByLabel.
     */
    fun parse(label: String?): DiagnosticCategory? = label?.let { DiagnosticCategory.findByLabel(it) }
}

/** Sets a screen's busy flag (e.g. the upload's) on or off. */
object LoadingStates {
    fun setLoading(state: MutableState<Boolean>, loading: Boolean) {
        state.value = loading
    }
}

/** The report's JSON, the form that is stored in the pending file and uploaded. */
object ReportJson {
    fun encode(report: DiagnosticDraft): String =
        DefaultConfig.json.encodeToString(ModelJsonSerializer.of(DiagnosticDraft::class.java), report)

    fun decode(json: String): DiagnosticDraft =
        DefaultConfig.json.decodeFromString(ModelJsonSerializer.of(DiagnosticDraft::class.java), json)
}

/**
 * The prepared report waiting in the cache directory, named by the `diagnostic_draft` preferences
 * (callers reach it as `DraftStore.loadDraft`).
 */
object PendingReport {
    /** The stored draft, or null when there is none, it cannot be read or its id is not the recorded one. */
    fun loadDraft(context: Context): DiagnosticDraft? {
        val reportId = context.getSharedPreferences("diagnostic_draft", Context.MODE_PRIVATE)
            .getString("report_id", null) ?: return null
        // runCatching turns a missing file, a read error or JSON that does not decode into null.
        val draft = runCatching {
            ReportJson.decode(File(context.cacheDir, PENDING_REPORT_FILE).readText(TextEncodings.primary))
        }.getOrNull() ?: return null
        // Rejects a file left over from another report, e.g. when the recorded id is A but the
        // file holds B, and any id that Ids.isValidReportId refuses.
        return draft.takeIf { it.reportId == reportId && Ids.isValidReportId(reportId) }
    }
}

/** The link that opens a new issue for an uploaded report, naming its category and id. */
object IssueUrlBuilder {
    const val ISSUES_URL = "https://git.example/dev/hyperglow/issues/new"

    fun build(draft: DiagnosticDraft): String {
        // An unknown or empty category falls back to a generic title; appendQueryParameter
        // percent-encodes the title and body, so spaces and the dash survive in the link.
        val title = DiagnosticCategory.findByLabel(draft.category)?.title ?: "Problem report"
        return Uri.parse(ISSUES_URL).buildUpon()
            .appendQueryParameter("title", "[HyperGlow] $title — ${draft.reportId}")
            .appendQueryParameter("body", "Report ID: `${draft.reportId}`")
            .build().toString()
    }
}

/**
 * The logging switch's effect in the app process: while `diagnostics/diagnostic_logging` is on,
 * [DiagnosticTraceLogger] writes its trace (e.g. the AOD projections) to `filesDir/diagnostics`; the
 * report carries that trace with the captured log.
 */
object DiagnosticTrace {
    /**
     * The application context whose preferences already carry the listener; it is compared by
     * identity, so repeated calls register only once.
     */
    private var followed: Context? = null
    /**
     * Held in a field because SharedPreferences keeps registered listeners only weakly, and a
     * lambda with no other reference could be collected and stop firing.
     */
    private var listener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    /** Applies the stored flag now and follows its changes in this process. */
    @Synchronized
    fun follow(context: Context) {
        val app = context.applicationContext ?: context
        val prefs = app.getSharedPreferences("diagnostics", Context.MODE_PRIVATE)
        // Applied on every call, even when already following, so the logger matches the stored
        // flag at once.
        apply(app, prefs.getBoolean("diagnostic_logging", false))
        if (followed !== app) {
            followed = app
            // Reacts only to this key; a null key, as sent when preferences are cleared, matches
            // nothing and changes nothing.
            listener = SharedPreferences.OnSharedPreferenceChangeListener { changed, key ->
                if (key == "diagnostic_logging") apply(app, changed.getBoolean(key, false))
            }.also { prefs.registerOnSharedPreferenceChangeListener(it) }
        }
    }

    private fun apply(context: Context, enabled: Boolean) {
        // Enabling creates the directory before handing it over; disabling sets null and leaves
        // existing trace files in place.
        DiagnosticTraceLogger.traceDirectory = if (enabled) directory(context).apply { mkdirs() } else null
    }

    private fun directory(context: Context) = File(context.filesDir, "diagnostics")

    /** The trace written so far (the rotated part first), or "" without one. */
    fun read(context: Context): String =
        listOf("diagnostic-trace.log.1", "diagnostic-trace.log").map { File(directory(context), it) }
            .filter { it.isFile }.joinToString("") { runCatching { it.readText(TextEncodings.primary) }.getOrDefault("") }
}

/** Backticks and line breaks out, so a value cannot break the issue's Markdown. */
fun String.sanitizeQuotes(): String = ComposeUtils.sanitizeQuotes(this)

/** Builds the report from a finished capture: the collected data with the device and app state. */
class ReportBuilder(
    private val context: Context,
    private val snapshot: CaptureSnapshot,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") arity: Int,
) : suspend (CoroutineScope) -> DiagnosticDraft {
    // Reads the capability report and its preferences, the logging flag and the current lyric
    // source once, then fills a fresh draft field by field; reportId, category and description
    // come straight from the session.
    override suspend fun invoke(scope: CoroutineScope): DiagnosticDraft {
        val session = snapshot.session
        val data = snapshot.data
        val capabilities = StoredCapabilityReport.read(context)
        val capabilityPrefs = context.getSharedPreferences("xiaomi_capabilities", Context.MODE_PRIVATE)
        val logging = context.getSharedPreferences("diagnostics", Context.MODE_PRIVATE)
        val lyricSource = LyricSourceHolder()
        return DiagnosticDraft().apply {
            reportId = session.reportId
            category = session.category.label
            description = session.description
            // Instant.toString gives ISO-8601 UTC text ending in Z, and the capture's finish time
            // below reuses this same string.
            createdAtUtc = Instant.ofEpochMilli(snapshot.finishedAtUtcMillis).toString()
            deviceInfo = deviceInfo(capabilities, capabilityPrefs.getString("aod_version", null))
            productMetadata = HyperGlowProductMetadata().apply {
                capabilityReportProtocol = capabilityPrefs.getInt("protocol_version", 0)
                // A stored time of 0 or below means there is no report and gives null; otherwise
                // the age is measured to the capture's finish, e.g. a report 5000 ms before it
                // gives 5000.
                capabilityReportAgeMs = capabilityPrefs.getLong("reported_at_utc_millis", 0L)
                    .takeIf { it > 0L }?.let { snapshot.finishedAtUtcMillis - it }
                profileState = capabilities.profileState ?: "unknown"
                resolvedCapabilities = capabilities.capabilities.sorted()
                rawSymbolProbes = emptyMap<String, Boolean>()
                configuredSurfaces = emptyMap<String, Boolean>()
                diagnosticLoggingAvailable = true
                diagnosticLoggingEnabled = logging.getBoolean("diagnostic_logging", false)
                rootAccessStatus = data.rootAccessStatus
                currentMediaEvidence = lyricSource.evidence()
                // Hands this metadata and the current elapsed-realtime clock to the lyric source
                // so it can fill in its producer fields.
                lyricSource.fillProducer(this, SystemClock.elapsedRealtime())
                setupChecks = HyperGlowSetupChecks()
            }
            // Each text keeps its head and tail within its share of what the service accepts.
            val truncation = LinkedHashMap<String, Boolean>()
            // Starts from the collector's flags; keys become strings, and anything other than true
            // counts as false.
            data.truncationFlags?.forEach { (name, cut) -> truncation[name.toString()] = cut == true }
            fun fit(name: String, text: String, maxBytes: Int): String {
                val kept = ComposeUtils.truncateMiddle(text, maxBytes)
                // A flag that is true stays true: e.g. if the collector already cut crash, it
                // stays marked even when truncateMiddle keeps the rest whole.
                truncation[name] = truncation[name] == true || kept.truncated
                return kept.text
            }
            val trace = DiagnosticTrace.read(context)
            // The trace goes before the log in one text, so it shares the 131072-byte log budget
            // when fit cuts the middle.
            val events = if (trace.isEmpty()) data.logs else "--- diagnostic events ---\n$trace--- log ---\n${data.logs}"
            logs = fit("logs", events, LOGS_MAX_BYTES)
            crashExcerpt = fit("crash", data.crashExcerpt, EXCERPT_MAX_BYTES)
            lsposedModuleLines = fit("lsposed", data.lsposedLines, EXCERPT_MAX_BYTES)
            capture = DiagnosticCaptureMetadata().apply {
                outcome = data.outcome
                startedAtUtc = Instant.ofEpochMilli(session.startedAtUtcMillis).toString()
                finishedAtUtc = createdAtUtc
                previousDiagnosticLoggingEnabled = session.previousDiagnosticLogging
                rootAccessStatus = data.rootAccessStatus
                commandFailures = data.commandFailures
                truncationFlags = truncation
            }
        }
    }

    private fun deviceInfo(capabilities: StoredCapabilityReport, aodVersion: String?) = DiagnosticDraft.DeviceInfo().apply {
        // If the app's own package info cannot be read, the version fields become "" and 0 instead
        // of failing the report.
        val info = runCatching { context.packageManager.getPackageInfo(context.packageName, 0) }.getOrNull()
        hyperGlowVersion = info?.versionName ?: ""
        versionCode = info?.longVersionCode ?: 0L
        manufacturer = Build.MANUFACTURER ?: ""
        model = Build.MODEL ?: ""
        romVersion = Build.VERSION.INCREMENTAL ?: ""
        // Each part's state comes from a different source: the capability report's validity, a
        // stored version string, or an installed-package check.
        hooks["systemui"] = DiagnosticDraft.HookStatus(if (capabilities.isValid) "reported" else "not_reported")
        hooks["xiaomi_aod"] = DiagnosticDraft.HookStatus(if (aodVersion.isNullOrEmpty()) "unknown" else "present")
        hooks["spotify"] = DiagnosticDraft.HookStatus(if (installed("com.spotify.music")) "installed" else "not_installed")
    }

    // Only NameNotFoundException means "not installed"; any other exception from getPackageInfo
    // propagates out of invoke.
    private fun installed(packageName: String): Boolean =
        try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
}

/** Uploads the stored draft's JSON (on the IO dispatcher): a SubmissionSuccess or a SubmissionFailure. */
class SubmitReportBlock(
    private val draft: DiagnosticDraft,
    @Suppress("UNUSED_PARAMETER") key: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") arity: Int,
) : suspend (CoroutineScope) -> Any {
    /**
     * Encodes the draft afresh rather than reading the pending file's text; network and HTTP
     * problems come back as a SubmissionFailure value, not as an exception.
     */
    override suspend fun invoke(scope: CoroutineScope): Any = DiagnosticClient.submit(draft.reportId, ReportJson.encode(draft))
}

/** The running capture as its status line shows it at one moment. */
class CaptureStatus(
    @JvmField val session: DiagnosticCaptureSession,
    /** Time left until the alarm ends it (wall clock, never below 0). */
    @JvmField val remainingMillis: Long,
    @JvmField val loggingEnabled: Boolean,
)

/** The fixed settings of a capture. */
object CaptureDefaults {
    @JvmField val options: Long = CAPTURE_DURATION_MS
}

/**
 * Reads the capture's status for the diagnostics screen: first ends a capture whose time is over,
 * then reports the one still running (null when none). Takes the caller's continuation; returns
 * the status or COROUTINE_SUSPENDED.
 */
class CaptureStatusReader(val kind: Int) {
    /**
     * Starts the lambda directly on the caller's continuation; because withContext moves the work
     * to the IO dispatcher, this can return COROUTINE_SUSPENDED and later resume the continuation
     * with the status.
     */
    fun read(context: Context, now: Long, continuation: Continuation<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        val call: suspend () -> CaptureStatus? = { withContext(Dispatchers.IO) { statusAt(context, now) } }
        @Suppress("UNCHECKED_CAST")
        return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<CaptureStatus?>)
    }

    private fun statusAt(context: Context, now: Long): CaptureStatus? {
        // Runs first so that a capture whose time is over is ended and not reported as still
        // running.
        SurfaceCustomizer.checkCaptureTimeout(context)
        val session = SurfaceCustomizer.loadCaptureSession(context) ?: return null
        // Takes the larger of the wall-clock and elapsed-realtime spans, so moving the clock back
        // cannot lengthen a capture; after a reboot the elapsed span can go negative and the wall
        // clock decides. For example, spans of 60000 and 90000 ms give 90000.
        val elapsed = maxOf(now - session.startedAtUtcMillis, SystemClock.elapsedRealtime() - session.startedAtElapsedMillis)
        val logging = context.getSharedPreferences("diagnostics", Context.MODE_PRIVATE).getBoolean("diagnostic_logging", false)
        // The time left is 1800000 minus the span, clamped at 0: e.g. 90000 ms elapsed leaves
        // 1710000 ms.
        return CaptureStatus(session, maxOf(0L, CAPTURE_DURATION_MS - elapsed), logging)
    }
}
