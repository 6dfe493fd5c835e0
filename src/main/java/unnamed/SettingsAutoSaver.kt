package unnamed

/**
 * Edits update the state cells and mark pending flags under lock. A background job writes whatever
 * is pending, and the version counter reveals edits made during a write.
 */
class SettingsAutoSaver {
    @Volatile
    var disposed: Boolean = false

    lateinit var scope: SceneSessionBase

    lateinit var store: SettingsStore

    lateinit var clock: Clock

    lateinit var lock: Any

    lateinit var settingsFlow: StateCell

    lateinit var settingsView: ReadOnlyCell

    lateinit var documentFlow: StateCell

    lateinit var documentView: ReadOnlyCell

    lateinit var diagnosticFlow: StateCell

    lateinit var diagnosticView: ReadOnlyCell

    lateinit var statusFlow: StateCell

    lateinit var statusView: ReadOnlyCell

    lateinit var failures: FailureChannel

    lateinit var failureEvents: FailureEvents

    var version: Long = 0

    var pendingCore: Boolean = false

    var pendingDoc: Boolean = false

    var pendingConfig: Boolean = false

    var pendingDiagnostic: Boolean = false

    var lastUpdateMillis: Long = 0

    var lastSnapshot: AodRenderConfig? = null

    var document: CustomizationDocument? = null

    var lastSaved: Boolean = false

    lateinit var updates: SampleFlow

    var saveJob: JobHandle? = null

    lateinit var saveGate: SaveGate

    // Waits until no change has been recorded for 150 ms.
    suspend fun awaitSettled(): Any? {
        while (true) {
            val (current, last) = synchronized(lock) { version to lastUpdateMillis }
            // A clock that went backwards counts as no elapsed time. For example, with the last
            // update at 1000 and now at 1060, the wait is 90 ms.
            var delta = (clock.now() as Number).toLong() - last
            if (delta < 0) {
                delta = 0
            }
            val remaining = 150L - delta

            if (remaining > 0) {
                CoroutineUtils.delayMillis(remaining)
            }

            if (disposed) {
                return Unit
            }

            val latest = synchronized(lock) { version }
            // A newer version means an edit arrived during the wait, so the 150 ms window starts
            // again. This returns only after a quiet window or on dispose.
            if (latest == current) {
                return Unit
            }
        }
    }

    // Bit 0 of the mask leaves the document flag unset; bits 1 and 2 leave the config and diagnostic flags unset.
    fun markDirty(scope: SettingsAutoSaver, doc: Boolean, config: Boolean, mask: Int) {
        // For example, mask 5 sets only pendingDoc, and mask 6 sets only pendingCore, and only
        // when doc is true. pendingDiagnostic always follows config.
        val core = (mask and 1) == 0 && doc
        val docFlag = (mask and 2) == 0
        val configFlag = (mask and 4) == 0

        // Flags are only ever OR'ed in here; only saveChanges clears them.
        scope.pendingCore = scope.pendingCore || core
        scope.pendingDoc = scope.pendingDoc || docFlag
        scope.pendingConfig = scope.pendingConfig || configFlag
        scope.pendingDiagnostic = scope.pendingDiagnostic || config

        // This does not lock itself; every caller shown already holds lock.
        scope.version += 1
        scope.lastUpdateMillis = (scope.clock.now() as Number).toLong()

        if (!scope.disposed) {
            scope.updates.offer(Unit)
            val existingJob = scope.saveJob
            // A new job starts only when none exists or the last one has finished; the offer on
            // updates is sent either way.
            if (existingJob == null || !existingJob.isActive) {
                scope.saveJob = CoroutineBuilders.launchJob(
                    scope.scope,
                    null,
                    AutoSaveTask(scope, null),
                    3
                )
            }
        }
    }

    suspend fun saveChanges(): Boolean {
        val snapshot: SaveSnapshot
        // The values, flags and version are copied together under lock, so the slow writes run
        // outside it on a consistent snapshot.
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

        // pendingCore drives the document write, pendingDoc the config write, pendingConfig the
        // diagnostic write and pendingDiagnostic the apply step.
        if (snapshot.pendingCore) {
            documentSaved = CoroutineBuilders.runWithContext(
                IoScheduler.instance,
                StoreWriteTask(store, snapshot.document, null, 3)
            ) as Boolean
            if (documentSaved) {
                document = snapshot.document
            }
        }

        // The config is only written once the document write has succeeded.
        if (!snapshot.pendingDoc || !documentSaved) {
            // After a failed document write, the config counts as failed only if it was pending.
            if (snapshot.pendingDoc) {
                configSaved = false
            }
        } else {
            configSaved = CoroutineBuilders.runWithContext(
                IoScheduler.instance,
                StoreWriteTask(store, snapshot.config, null, 2)
            ) as Boolean
            if (configSaved) {
                lastSnapshot = snapshot.config
            }
        }

        if (snapshot.pendingConfig) {
            diagnosticSaved = CoroutineBuilders.runWithContext(
                IoScheduler.instance,
                DiagnosticWriteTask(store, snapshot.diagnostic, null)
            ) as Boolean
            if (diagnosticSaved) {
                lastSaved = snapshot.diagnostic
            }
        }

        if (documentSaved && configSaved && diagnosticSaved) {
            synchronized(lock) {
                // The flags are cleared only if no edit arrived since the snapshot; otherwise they
                // stay set and updates is signalled for another pass.
                if (version == snapshot.version) {
                    pendingCore = false
                    pendingDoc = false
                    pendingConfig = false
                    pendingDiagnostic = false
                } else {
                    SendResults.unwrap(updates.offer(Unit))
                }
            }
            if (!snapshot.pendingDiagnostic) {
                return true
            }
            // The apply step is skipped when a newer edit exists, and it re-merges the current
            // values under lock.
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
            // The apply result is not checked, so a save that got this far reports true.
            CoroutineBuilders.runWithContext(
                IoScheduler.instance,
                ApplySettingsTask(pending.document, snapshot.diagnostic, pending.config, null)
            )
            return true
        }

        // A write failed: restore the last saved values and report the first failing step.
        synchronized(lock) {
            // The rollback is skipped when a newer edit arrived, so that edit is not overwritten.
            if (version == snapshot.version) {
                settingsFlow.assign(lastSnapshot)
                documentFlow.assign(document)
                diagnosticFlow.updateState(null, lastSaved)
            }
        }
        // Document failures take precedence over config failures, and config failures over
        // diagnostic ones.
        val failure = if (!documentSaved) {
            SaveFailure.DOCUMENT
        } else if (!configSaved) {
            SaveFailure.CONFIG
        } else {
            SaveFailure.DIAGNOSTIC
        }
        failures.report(failure)
        return false
    }

    suspend fun saveWithGate(): Boolean {
        if (disposed) {
            return false
        }

        val gate = saveGate
        // The gate lets only one save run at a time. disposed is checked again because it can
        // change while waiting here.
        gate.acquire()
        try {
            if (disposed) {
                return false
            }
            return saveChanges()
        } finally {
            gate.release(null)
        }
    }

    fun updateSetting(transform: AnimationParams, applyChanges: Boolean) {
        synchronized(lock) {
            if (disposed) {
                return@synchronized
            }
            val settings = settingsFlow
            settings.assign(transform.update(settings.value))
            markDirty(this@SettingsAutoSaver, false, applyChanges, 5)
        }
    }

    fun updateSettingFor(key: String, transform: AnimationParams) {
        synchronized(lock) {
            if (disposed) {
                return@synchronized
            }

            val devices = (documentFlow.value as CustomizationDocument).surfaces
            // A copy is edited so the current document's map is not changed in place; a missing
            // key starts from Dimensions().
            val map = LinkedHashMap<String, Any?>(devices)
            val target = map[key] as Dimensions?
            map[key] = transform.update(target ?: Dimensions())
            val updatedMap = CustomizationDocument.copy(
                documentFlow.value as CustomizationDocument,
                map,
                15
            )
            documentFlow.updateState(null, updatedMap)
            markDirty(this@SettingsAutoSaver, true, true, 6)
        }
    }

    fun applyDefaultsFor(key: String) {
        val defaults = AodRenderConfig.DEFAULTS
        synchronized(lock) {
            if (disposed) {
                return@synchronized
            }

            val target = (documentFlow.value as CustomizationDocument).surfaces[key] as Dimensions?
                ?: return@synchronized

            val defaultDoc = when (key) {
                "aod" -> DefaultConfig.aod()
                "lockscreen" -> DefaultConfig.lockscreen()
                else -> return@synchronized
            }

            // Only the enabled state and the selected preset survive the reset.
            val updatedTarget = Dimensions.copy(
                defaultDoc, target.enabled, null, 0.0f, 0.0f, 0.0f, null, null, target.selectedPreset, null, null,
                false, 0, false, null, null, 0, 0, false, null, 0, null, null, null, null, null, false, false,
                null, null, null, 0.0f, -130
            )

            val value = documentFlow.value as CustomizationDocument
            val updatedMap = CustomizationDocument.copy(
                value,
                (documentFlow.value as CustomizationDocument).surfaces + (key to updatedTarget),
                7
            )
            documentFlow.updateState(null, updatedMap)

            // "aod" restores the aod values from DEFAULTS, and the other path, reached only by
            // "lockscreen", restores the lockscreen values.
            val resetAodSettings = if (key == "aod") {
                AodRenderConfig.copy(
                    settingsFlow.value as AodRenderConfig,
                    false, false,
                    null, null, null, null, null, null, null, null,
                    0,
                    null, null, null,
                    false,
                    defaults.aodClockEnabled,
                    defaults.aodDateEnabled,
                    defaults.aodClockColor,
                    defaults.aodBatteryEnabled,
                    defaults.aodClockFont,
                    defaults.aodDateColor,
                    defaults.aodNotificationsEnabled,
                    defaults.aodUse24Hour,
                    defaults.aodDateFormat,
                    defaults.aodClockScale,
                    defaults.aodAccentColor,
                    defaults.aodClockOffsetX,
                    defaults.aodClockOffsetY,
                    defaults.aodDateOffsetX,
                    defaults.aodDateOffsetY,
                    defaults.aodBrightness,
                    defaults.aodDimLevel,
                    0L, false,
                    defaults.aodBurnInProtection,
                    false, false, 0L, false, false, false,
                    defaults.aodTapToWake,
                    defaults.aodTimeoutSeconds,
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
                    defaults.lockscreenClockEnabled,
                    false,
                    defaults.lockscreenBlurEnabled,
                    false, 0L, false, false, false, false, 0,
                    -1,
                    4075
                )
            }

            settingsFlow.updateState(null, resetAodSettings)
            // With mask 4, all flags except pendingConfig can be set: pendingCore, pendingDoc and
            // pendingDiagnostic.
            markDirty(this@SettingsAutoSaver, true, true, 4)
        }
    }
}
