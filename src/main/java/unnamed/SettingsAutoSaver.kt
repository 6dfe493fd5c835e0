/*
 * Keeps the render settings, the customization document and the diagnostic-logging switch in state
 * flows, and writes edits back to storage after a quiet period. Each edit method changes a flow
 * under lock and calls markDirty. markDirty sets pending flags, bumps version, signals the
 * conflated updates channel, and launches autoSave on scope if no save job is running. autoSave
 * waits in awaitSettled for 150 ms without edits, then runs saveChanges behind the saveGate mutex.
 * On failure, saveChanges rolls the flows back to the last saved values and reports a SaveFailure.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/** The store the saver writes through ([RenderTask] kinds 2 and 3, [DiagnosticWriteTask]). */
typealias SettingsStore = ServiceRegistry

/**
 * The no-argument constructor leaves every lateinit field unset. The Context constructor below
 * fills them, and any use before that throws.
 */
class SettingsAutoSaver() {
    /**
     * Read without the lock by awaitSettled, autoSave and saveWithGate. Once it is true, the edit
     * methods change nothing and markDirty launches no save.
     */
    @Volatile
    @JvmField
    var disposed: Boolean = false

    lateinit var scope: CoroutineScope

    lateinit var store: SettingsStore

    lateinit var clock: () -> Any

    lateinit var lock: Any

    lateinit var settingsFlow: MutableStateFlow<Any?>

    lateinit var settingsView: StateFlow<Any?>

    lateinit var documentFlow: MutableStateFlow<Any?>

    lateinit var documentView: StateFlow<Any?>

    lateinit var diagnosticFlow: MutableStateFlow<Any?>

    lateinit var diagnosticView: StateFlow<Any?>

    lateinit var statusFlow: MutableStateFlow<Any?>

    lateinit var statusView: StateFlow<Any?>

    lateinit var failures: Channel<SaveFailure>

    lateinit var failureEvents: Flow<SaveFailure>

    /**
     * Bumped by markDirty on every edit. saveChanges compares it with its snapshot's copy to tell
     * whether edits arrived during the writes.
     */
    var version: Long = 0

    /**
     * Flags are set by markDirty and cleared only after a save with no newer edits. pendingCore
     * writes the document, pendingDoc the merged config and pendingConfig the diagnostic switch.
     * pendingDiagnostic runs ApplySettingsTask afterwards.
     */
    var pendingCore: Boolean = false

    var pendingDoc: Boolean = false

    var pendingConfig: Boolean = false

    var pendingDiagnostic: Boolean = false

    var lastUpdateMillis: Long = 0

    /**
     * lastSnapshot, document and lastSaved hold the last values written successfully, and they are
     * what a failed save restores.
     */
    var lastSnapshot: AodRenderConfig? = null

    var document: CustomizationDocument? = null

    var lastSaved: Boolean = false

    /**
     * Conflated, so any number of edits leave at most one waiting signal for autoSave.
     */
    lateinit var updates: Channel<Unit>

    var saveJob: Job? = null

    lateinit var saveGate: Mutex

    // Waits until no change has been recorded for 150 ms.
    suspend fun awaitSettled(): Any? {
        while (true) {
            // Both values are read together under lock, so the version matches the timestamp
            // stamped with it.
            val (current, last) = synchronized(lock) { version to lastUpdateMillis }
            var delta = (clock() as Number).toLong() - last
            // A clock that moved backwards counts as no time passed, so the wait is the full 150
            // ms.
            if (delta < 0) {
                delta = 0
            }
            // For example, a last edit 40 ms ago gives a 110 ms wait; 150 ms or more gives no
            // wait.
            val remaining = 150L - delta

            if (remaining > 0) {
                delay(remaining)
            }

            if (disposed) {
                return Unit
            }

            val latest = synchronized(lock) { version }
            // An unchanged version means no edit came in during the wait. Otherwise the loop
            // measures again from the newer edit.
            if (latest == current) {
                return Unit
            }
        }
    }

    companion object {
    // Bit 0 of the mask leaves the document flag unset; bits 1 and 2 leave the config and diagnostic flags unset.
    @JvmStatic
    fun markDirty(scope: SettingsAutoSaver, doc: Boolean, config: Boolean, mask: Int) {
        // For example, mask 5 from updateSetting gives core false, docFlag true and configFlag
        // false. Mask 6 gives core equal to doc and both other flags false. Mask 4 with doc true
        // sets core and docFlag.
        val core = (mask and 1) == 0 && doc
        val docFlag = (mask and 2) == 0
        val configFlag = (mask and 4) == 0

        // Flags only turn on here, so several edits before a save accumulate.
        scope.pendingCore = scope.pendingCore || core
        scope.pendingDoc = scope.pendingDoc || docFlag
        scope.pendingConfig = scope.pendingConfig || configFlag
        scope.pendingDiagnostic = scope.pendingDiagnostic || config

        // Each caller in this class holds lock, so version and the timestamp change together with
        // the edited flow.
        scope.version += 1
        scope.lastUpdateMillis = (scope.clock() as Number).toLong()

        if (!scope.disposed) {
            scope.updates.trySend(Unit)
            val existingJob = scope.saveJob
            // autoSave clears saveJob under the same lock before stopping for lack of signals. So
            // the signal sent above is either received by the running job or handled by a job
            // launched here.
            if (existingJob == null || !existingJob.isActive) {
                scope.saveJob = scope.scope.launch { scope.autoSave() }
            }
        }
    }
    }

    suspend fun saveChanges(): Boolean {
        val snapshot: SaveSnapshot
        // The snapshot is taken under lock so flows, flags and version belong to one moment; the
        // writes run outside it.
        synchronized(lock) {
            val merged = ConfigMerger.merge(
                settingsFlow.value as AodRenderConfig,
                documentFlow.value as CustomizationDocument
            )
            val value = documentFlow.value as CustomizationDocument
            val diagnostic = diagnosticFlow.value as Boolean
            snapshot = SaveSnapshot(
                version,
                merged,
                value,
                diagnostic,
                pendingCore,
                pendingDoc,
                pendingConfig,
                pendingDiagnostic
            )
        }

        var documentSaved = true
        var configSaved = true
        var diagnosticSaved = true

        if (snapshot.pendingCore) {
            // The document is written on the IO dispatcher, and document records it only when the
            // write succeeds.
            documentSaved = withContext(Dispatchers.IO, RenderTask(store, snapshot.document, null, 3) as suspend CoroutineScope.() -> Any?) as Boolean
            if (documentSaved) {
                document = snapshot.document
            }
        }

        // The config is only written once the document write has succeeded.
        if (!snapshot.pendingDoc || !documentSaved) {
            // With pendingDoc clear, the config step counts as succeeded. With pendingDoc set but
            // a failed document write, the config counts as failed without being tried.
            if (snapshot.pendingDoc) {
                configSaved = false
            }
        } else {
            configSaved = withContext(Dispatchers.IO, RenderTask(store, snapshot.config, null, 2) as suspend CoroutineScope.() -> Any?) as Boolean
            if (configSaved) {
                lastSnapshot = snapshot.config
            }
        }

        if (snapshot.pendingConfig) {
            diagnosticSaved = withContext(Dispatchers.IO, DiagnosticWriteTask(store, snapshot.diagnostic, null) as suspend CoroutineScope.() -> Any?) as Boolean
            if (diagnosticSaved) {
                lastSaved = snapshot.diagnostic
            }
        }

        if (documentSaved && configSaved && diagnosticSaved) {
            synchronized(lock) {
                // Newer edits arrived during the writes, so the flags stay set and a fresh signal
                // makes autoSave save again.
                if (version == snapshot.version) {
                    pendingCore = false
                    pendingDoc = false
                    pendingConfig = false
                    pendingDiagnostic = false
                } else {
                    updates.trySend(Unit)
                }
            }
            if (!snapshot.pendingDiagnostic) {
                return true
            }
            // The apply step re-merges the current flows. It is skipped when an edit arrived since
            // the snapshot, which leaves pendingDiagnostic set for the next save.
            val pending = synchronized(lock) {
                if (version != snapshot.version) {
                    null
                } else {
                    val merged = ConfigMerger.merge(
                        settingsFlow.value as AodRenderConfig,
                        documentFlow.value as CustomizationDocument
                    )
                    val value = documentFlow.value as CustomizationDocument
                    PendingApply(merged, value)
                }
            }
            if (pending == null) {
                return true
            }
            withContext(
                Dispatchers.IO,
                ApplySettingsTask(pending.document, snapshot.diagnostic, pending.config, null)
            )
            return true
        }

        // A write failed: restore the last saved values and report the first failing step.
        synchronized(lock) {
            // Rolls back only when no edit came in during the writes, so a newer edit is not
            // overwritten.
            if (version == snapshot.version) {
                settingsFlow.value = lastSnapshot
                documentFlow.value = document
                diagnosticFlow.value = lastSaved
            }
        }
        // Only the first failing step, in the order document, config, diagnostic, is reported.
        val failure = if (!documentSaved) {
            SaveFailure.DOCUMENT
        } else if (!configSaved) {
            SaveFailure.CONFIG
        } else {
            SaveFailure.DIAGNOSTIC
        }
        failures.trySend(failure)
        return false
    }

    suspend fun saveWithGate(): Boolean {
        // disposed is checked again after the lock is acquired, because close may have been called
        // while waiting.
        if (disposed) {
            return false
        }

        val gate = saveGate
        gate.lock()
        try {
            if (disposed) {
                return false
            }
            return saveChanges()
        } finally {
            gate.unlock(null)
        }
    }

    /**
     * Replaces the settings value with transform's result. Mask 5 marks only the config write, and
     * applyChanges decides whether the apply step runs after saving.
     */
    fun updateSetting(transform: (Any?) -> Any?, applyChanges: Boolean) {
        synchronized(lock) {
            if (disposed) {
                return@synchronized
            }
            val settings = settingsFlow
            settings.value = transform(settings.value)
            markDirty(this@SettingsAutoSaver, false, applyChanges, 5)
        }
    }

    fun updateSettingFor(key: String, transform: (Any?) -> Any?) {
        synchronized(lock) {
            if (disposed) {
                return@synchronized
            }

            val devices = (documentFlow.value as CustomizationDocument).profiles
            val map = LinkedHashMap<String, Any?>(devices)
            val target = map[key] as Dimensions?
            map[key] = transform(target ?: Dimensions())
            val updatedMap = CustomizationDocument.copy(
                documentFlow.value as CustomizationDocument,
                map,
                15
            )
            documentFlow.value = updatedMap
            // Mask 6 with doc true marks only the document write and the apply step.
            markDirty(this@SettingsAutoSaver, true, true, 6)
        }
    }

    fun applyDefaultsFor(key: String) {
        val defaults = AodRenderConfig.DEFAULT
        synchronized(lock) {
            if (disposed) {
                return@synchronized
            }

            // Does nothing for a profile that is absent, or for a key other than "aod" or
            // "lockscreen".
            val target = (documentFlow.value as CustomizationDocument).profiles[key] as Dimensions?
                ?: return@synchronized

            val defaultDoc = when (key) {
                "aod" -> DefaultConfig.defaultAod()
                "lockscreen" -> DefaultConfig.defaultLockscreen()
                else -> return@synchronized
            }

            // Only the enabled state and the selected preset survive the reset.
            val updatedTarget = Dimensions.copy(
                defaultDoc, target.enabled, null, 0.0f, 0.0f, 0.0f, null, null, target.transition, null, null,
                false, 0, false, null, null, 0, 0, false, null, 0, null, null, null, null, null, false, false,
                null, null, null, 0.0f, -130
            )

            val value = documentFlow.value as CustomizationDocument
            val updatedMap = CustomizationDocument.copy(
                value,
                (documentFlow.value as CustomizationDocument).profiles + (key to updatedTarget),
                7
            )
            documentFlow.value = updatedMap

            // For "aod", the AOD-related fields are restored from DEFAULT. For "lockscreen", the
            // lockscreen keep-awake and editor long-press fields are restored instead.
            val resetAodSettings = if (key == "aod") {
                AodRenderConfig.copy(
                    settingsFlow.value as AodRenderConfig,
                    false, false,
                    null, null, null, null, null, null, null, null,
                    0,
                    null, null, null,
                    false,
                    defaults.keepAwake,
                    defaults.keepAwakeUnsynced,
                    defaults.keepAwakeDurationMs,
                    defaults.experimentalPositionFollowing,
                    defaults.burnInPattern,
                    defaults.burnInIntervalMs,
                    defaults.suppressStockAodContent,
                    defaults.aodRotateWithDevice,
                    defaults.aodRotationMode,
                    defaults.aodCanvasAnchor,
                    defaults.aodRotationSettleMs,
                    defaults.aodCanvasAnchorLandscape,
                    defaults.aodLandscapeTextScale,
                    defaults.aodCanvasPaddingPortraitXPercent,
                    defaults.aodCanvasPaddingPortraitYPercent,
                    defaults.aodCanvasPaddingLandscapeXPercent,
                    defaults.aodCanvasPaddingLandscapeYPercent,
                    0L, false,
                    defaults.raiseToAod,
                    false, false, 0L, false, false, false,
                    defaults.aodBrightnessOverride,
                    defaults.aodBrightnessLevel,
                    65535,
                    1014
                )
            } else {
                AodRenderConfig.copy(
                    settingsFlow.value as AodRenderConfig,
                    false, false,
                    null, null, null, null, null, null, null, null,
                    0,
                    null, null, null,
                    false, false, false,
                    0L, false, null,
                    0L, false, false, null, 0.0f,
                    0L, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0L,
                    defaults.lockscreenKeepAwake,
                    false,
                    defaults.suppressLockscreenEditorLongPress,
                    false, 0L, false, false, false, false, 0,
                    -1,
                    4075
                )
            }

            settingsFlow.value = resetAodSettings
            markDirty(this@SettingsAutoSaver, true, true, 4)
        }
    }

    /** A saver over the app's stores, saving on [scope]; [clock] gives the time in milliseconds. */
    constructor(context: Context, scope: CoroutineScope, clock: () -> Any = { SystemClock.uptimeMillis() }) : this() {
        this.scope = scope
        this.store = ServiceRegistry(0).apply { host = context.applicationContext ?: context }
        this.clock = clock
        this.lock = Any()
        val config = SurfaceCustomizer.SETTINGS.loadAodSettings(context)
        val doc = SurfaceCustomizer.SETTINGS.loadDocument(context)
        val diagnostic = context.getSharedPreferences("diagnostics", 0).getBoolean("diagnostic_logging", false)
        settingsFlow = MutableStateFlow(config)
        settingsView = settingsFlow
        documentFlow = MutableStateFlow(doc)
        documentView = documentFlow
        diagnosticFlow = MutableStateFlow(diagnostic)
        diagnosticView = diagnosticFlow
        statusFlow = MutableStateFlow(null)
        statusView = statusFlow
        failures = Channel(Channel.BUFFERED)
        failureEvents = failures.receiveAsFlow()
        updates = Channel(Channel.CONFLATED)
        saveGate = Mutex()
        // The loaded values are also the rollback baseline, so a failing first save restores what
        // was read at startup.
        lastSnapshot = config
        document = doc
        lastSaved = diagnostic
    }

    /** The auto-save job: saves after each quiet window until no signal is pending. */
    suspend fun autoSave() {
        while (!disposed) {
            synchronized(lock) {
                // Taking the signal under lock pairs with markDirty's check of saveJob. With no
                // signal left, the job clears saveJob and ends.
                if (updates.tryReceive().isFailure) {
                    saveJob = null
                    return
                }
            }
            awaitSettled()
            saveWithGate()
        }
    }

    /** Sets the hand-off duration (clamped to 150-600 ms) of every surface profile. */
    fun updateHandoffDuration(durationMs: Int) {
        synchronized(lock) {
            if (disposed) {
                return
            }
            val current = documentFlow.value as CustomizationDocument
            val map = LinkedHashMap<String, Dimensions>()
            for ((key, dimensions) in current.profiles) {
                val transition = dimensions.transition
                // For example, 100 becomes 150 and 900 becomes 600; each profile keeps its
                // transition style and easing.
                map[key] = Dimensions.copy(
                    dimensions, false, null, 0.0F, 0.0F, 0.0F, null, null,
                    Transition(durationMs.coerceIn(150, 600), transition.style, transition.easing), null, null,
                    false, 0, false, null, null, 0, 0, false, null, 0, null, null, null, null, null, false, false,
                    null, null, null, 0.0F, -129
                )
            }
            documentFlow.value = CustomizationDocument.copy(current, map, 15)
            markDirty(this, true, true, 6)
        }
    }

    /** Stops saving; later edits are dropped. */
    fun close() {
        // Only sets the flag: a save already running finishes, and autoSave stops at its next
        // check.
        disposed = true
    }
}
