/*
 * Wraps two unrelated suspend jobs in one callable, chosen by the constructor used: one prepares a
 * pending diagnostic report, the other streams the animator duration scale. In the first, a
 * capture session is loaded and turned into a report, the report JSON is written to the cache
 * directory, and its id and creation time are stored in preferences. After that, compose states
 * receive the report, its level name, its details and a status string. In the second, a content
 * observer is registered on a URI, and every Unit received on a channel triggers a fresh read of
 * the global setting, which is sent to the producer scope. The six untyped fields hold different
 * objects in each mode, so invoke casts them according to mode.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import com.eza.hyperglow.R
import java.io.File
import java.io.FileOutputStream
import android.database.ContentObserver
import androidx.compose.runtime.MutableState
import unnamed.DiagnosticCoroutines as Coroutines
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ProducerScope

class DiagnosticCaptureCoroutine : suspend (Any?) -> Unit {

    /**
     * 0 for report preparation and 1 for the scale stream; invoke sends every value other than 0
     * down the streaming path.
     */
    val mode: Int
    val context: Context
    /**
     * In mode 0 the six fields are MutableStates: settingsFlow gets the report, packedFlag the
     * level name, progressMax the details, availableFlag the status text, fontScaleFlow the active
     * capture and prefsFlow a flag cleared at the end.
     */
    var settingsFlow: Any?
    var packedFlag: Any?
    val progressMax: Any
    val availableFlag: Any
    val fontScaleFlow: Any
    val prefsFlow: Any

    constructor(
        context: Context,
        settingsFlow: MutableState<Any?>,
        packedFlag: MutableState<Any?>,
        progressMax: MutableState<Any?>,
        availableFlag: MutableState<Any?>,
        fontScaleFlow: MutableState<Any?>,
        prefsFlow: MutableState<Any?>
    ) {
        mode = 0
        this.context = context
        this.settingsFlow = settingsFlow
        this.packedFlag = packedFlag
        this.progressMax = progressMax
        this.availableFlag = availableFlag
        this.fontScaleFlow = fontScaleFlow
        this.prefsFlow = prefsFlow
    }

    /**
     * Mode 1 reuses the fields for the resolver, URI, observer and channel, and leaves
     * settingsFlow and packedFlag null.
     */
    constructor(
        resolver: ContentResolver,
        uri: Uri,
        observer: ContentObserver,
        channel: ReceiveChannel<Unit>,
        context: Context
    ) {
        mode = 1
        this.context = context
        settingsFlow = null
        packedFlag = null
        progressMax = resolver
        availableFlag = uri
        fontScaleFlow = observer
        prefsFlow = channel
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?) {
        val context = context
        when (mode) {
            0 -> {
                val activeCapture = fontScaleFlow as MutableState<Any?>
                val status = availableFlag as MutableState<Any?>

                // A missing session and any exception thrown while loading it or building the
                // report both yield null, which leads to the prepare-failed status.
                val report: DiagnosticReport? = try {
                    val session = CaptureManager.loadSession(context)
                    if (session == null) {
                        null
                    } else {
                        Coroutines.runIn(
                            Dispatching.background,
                            ReportBuilder(context, session, null, 1)
                        ) as DiagnosticReport
                    }
                } catch (e: Exception) {
                    null
                }

                if (report != null) {
                    val json = ReportJson.encode(report)
                    // saved holds the commit() result, so a failed preference commit counts as a
                    // failure just like a write exception. The file is written first, so it may
                    // remain on disk after a failed commit.
                    val saved = try {
                        val file = File(context.cacheDir, "diagnostic-report-pending.json")
                        val charset = TextEncodings.primary
                        FileOutputStream(file).use { stream ->
                            StreamText.write(stream, json, charset)
                        }
                        context.getSharedPreferences("diagnostic_draft", 0).edit()
                            .putLong("created_at", System.currentTimeMillis())
                            .putString("report_id", report.reportId)
                            .commit()
                    } catch (e: Exception) {
                        false
                    }

                    // The report states are filled only after both the file and the preferences
                    // were stored.
                    if (saved) {
                        (settingsFlow as MutableState<Any?>).value = report
                        // An unparsable level throws IllegalArgumentException outside any try
                        // block, so invoke exits before cleanUp and before the flag is cleared.
                        val level = requireNotNull(
                            CaptureLevel.parse(report.level)
                        ) { "Required value was null." }
                        (packedFlag as MutableState<Any?>).value = level.name
                        (progressMax as MutableState<Any?>).value = report.details
                        status.value = context.getString(R.string.diagnostic_status_capture_ready)
                    } else {
                        status.value = context.getString(R.string.diagnostic_status_prepare_failed)
                    }
                } else {
                    status.value = context.getString(R.string.diagnostic_status_prepare_failed)
                }

                // Cleanup runs after both success and failure. A capture that is still active
                // afterwards replaces the ready or failed status with the remains-active message.
                CaptureManager.cleanUp(context)
                activeCapture.value = CaptureManager.activeCapture(context)

                if (activeCapture.value != null) {
                    status.value = context.getString(R.string.diagnostic_status_capture_remains_active)
                }
                StateUtils.setFlag(prefsFlow as MutableState<Any?>, false)
            }
            else -> {
                val observer = fontScaleFlow as ContentObserver
                val resolver = progressMax as ContentResolver
                val producer = scope as ProducerScope<Float>
                // Registering before the loop and unregistering in finally removes the observer
                // when the channel closes and also when the coroutine is cancelled in hasNext or
                // send.
                resolver.registerContentObserver(availableFlag as Uri, false, observer)
                try {
                    // Emit the current animator duration scale on every change signal
                    val iterator = (prefsFlow as ReceiveChannel<Unit>).iterator()
                    while (iterator.hasNext()) {
                        iterator.next()
                        // An unset setting reads as 1.0f. Each signal sends one value, even if it
                        // is unchanged.
                        val scale = Settings.Global.getFloat(
                            context.contentResolver,
                            "animator_duration_scale",
                            1.0f
                        )
                        producer.send(scale)
                    }
                } finally {
                    resolver.unregisterContentObserver(observer)
                }
            }
        }
    }
}
