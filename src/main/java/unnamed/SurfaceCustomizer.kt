/*
 * Keeps the process-wide customization state for the lockscreen and AOD surfaces, with one
 * instance created per kind number in the companion. AOD render settings are read from the
 * "aod_render" preferences through type-tolerant getters and normalizers, then cached until
 * PrefsChangeListener clears the cache. A customization document in "surface_customization" is
 * resolved from the current JSON, then the previous JSON, then the AOD defaults, and is migrated
 * to version 2 and compiled, with the compiled result cached by its source strings. A diagnostic
 * capture session in "diagnostic_capture" is validated, timed out after 30 minutes, finished or
 * cancelled behind a root-access gate, and its timeout alarm is cancelled; installHooks picks a
 * set of method hooks by kind.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.geometry.Rect
import com.eza.hyperglow.diagnostics.DiagnosticCaptureTimeoutReceiver
import com.eza.hyperglow.root.HookEntry
import kotlinx.coroutines.Dispatchers
import unnamed.args.AodRenderConfig
import kotlinx.coroutines.withContext
import java.io.File

class SurfaceCustomizer(
    val kind: Int,
) : MutationPolicy<Any?>, StateResetter<StateStore>, CaptureRunner<Unit>, EquivalenceCheck<Any?> {
    /**
     * Returns false for every pair, so anything using this policy treats each write as a change,
     * even for equal values.
     */
    override fun policyEquals(a: Any?, b: Any?): Boolean = false

    /**
     * Clears the store whatever the kind.
     */
    override fun reset(store: StateStore) {
        store.clear()
    }

    /**
     * Runs the timeout check first, which may end a stale or expired session, so the session
     * loaded next has passed both the timeout sweep and loadCaptureSession's validation.
     */
    suspend fun runCaptureCheck(context: Context): CaptureSnapshot? {
        checkCaptureTimeout(context)

        // Null when there is no active capture or its stored fields fail validation; nothing is
        // collected then.
        val session = loadCaptureSession(context) ?: return null

        val data = try {
            // Collection runs on the IO dispatcher because it may do blocking work.
            withContext(Dispatchers.IO) {
                collectDiagnostics(session)
            }
        } catch (
            error: Throwable,
        ) {
            // On failure the capture is still finished before the error is rethrown, so the
            // session and its timeout alarm are not left behind; finishCapture's result is ignored
            // here because the original error is what propagates.
            finishCapture(
                context = context,
                session = session,
                reason = CaptureEndReason.FINISH,
            )
            throw error
        }

        // When finishing is refused by the root-access gate, the collected data is dropped and
        // null is returned instead of a snapshot.
        if (
            !finishCapture(
                context = context,
                session = session,
                reason = CaptureEndReason.FINISH,
            )
        ) {
            return null
        }

        // The snapshot is stamped with the wall-clock time at which collection finished.
        return CaptureSnapshot(
            session,
            System.currentTimeMillis(),
            data,
        )
    }

    /**
     * Like policyEquals, no two values are ever treated as equivalent.
     */
    override fun isEquivalent(a: Any?, b: Any?): Boolean {
        return false
    }

    fun installHooks(entry: HookEntry, loader: ClassLoader) {
        // The check-then-set on the companion flags happens under this instance's monitor, so two
        // callers using the same instance cannot both install the same hooks.
        synchronized(this) {
            when (kind) {
                18 -> {
                    // Kind 18 hooks the keyguard editor's touch and start-edit methods and the
                    // magazine controller's single click, once per process.
                    if (lockscreenEditorHooked) return@synchronized
                    // All three methods are looked up before any hook goes in; if any lookup
                    // returns null, nothing is hooked, the flag stays false and a later call tries
                    // again.
                    val touchMethod = HookFinder.findMethod(loader, "editor-gesture", MathUtils.hookSpec("com.android.keyguard.editor.KeyguardEditorHelper", "onTouchEvent", MotionEvent::class.java.name)) ?: return@synchronized
                    val startEditMethod = HookFinder.findMethod(loader, "editor-gesture", MathUtils.hookSpec("com.android.keyguard.editor.KeyguardEditorHelper", "tryStartEditActivity")) ?: return@synchronized
                    val singleClickMethod = HookFinder.findMethod(loader, "editor-gesture", MathUtils.hookSpec("com.android.keyguard.magazine.LockScreenMagazineController", "handleSingleClickEvent")) ?: return@synchronized
                    HookRegistry.INSTANCE.hook(entry, "editor-gesture", touchMethod, HookDispatcher.editorLongPressBlockHook)
                    HookRegistry.INSTANCE.hook(entry, "editor-gesture", startEditMethod, HookDispatcher.editorLongPressHook)
                    HookRegistry.INSTANCE.hook(entry, "editor-gesture", singleClickMethod, HookDispatcher.wallpaperCarouselHook)
                    // Set only after all three hooks are registered.
                    lockscreenEditorHooked = true
                    Logger.info("LockscreenEditorGesture", "Lockscreen customization hooks installed")
                    return@synchronized
                }

                else -> {
                    // Every kind other than 18 lands here and installs the PowerManager wake hook,
                    // also once per process.
                    if (raiseToAodHooked) return@synchronized
                    // Matches only the wakeUp(long, String) overload.
                    val method = HookFinder.findMethod(loader, "raise-to-aod", MethodSpec("android.os.PowerManager", "wakeUp", ParamTypes.resolveTypes("long", "java.lang.String"))) ?: return@synchronized
                    HookRegistry.INSTANCE.hook(
                        entry,
                        "raise-to-aod",
                        method,
                        HookDispatcher.raiseToAodHook,
                    )
                    // Like the editor flag, this is set only once the hook is registered, and
                    // nothing in this class resets it.
                    raiseToAodHooked = true
                    Logger.info("RaiseToAodHook", "Pickup wake remap hook installed")
                }
            }
        }
    }

    /**
     * Returns the compiled customization and compiles again only when either stored JSON string or
     * the AOD defaults used for them changed. AOD settings count only when both strings are null,
     * because only then does loadDocument build the document from them. Trace from empty prefs:
     * call one loads defaults, compiles, and loadDocument writes the JSON. Call two now reads
     * non-null JSON with aodSettings null, which differs from the stored defaults, so it compiles
     * once more. Call three matches and returns the cache.
     */
    @Synchronized
    fun getCustomization(context: Context): CompiledCustomization {
        val prefs = context.getSharedPreferences("surface_customization", Context.MODE_PRIVATE)
        val documentJson = prefs.getString("document_json", null)
        val previousJson = prefs.getString("previous_document_json", null)
        val aodSettings = if (documentJson == null && previousJson == null) {
            SETTINGS.loadAodSettings(context)
        } else {
            null
        }

        // Reuse the compiled document while the stored JSON and defaults are unchanged.
        if (
            cacheValid &&
            documentJson == cachedDocumentJson &&
            previousJson == cachedPreviousDocumentJson &&
            aodSettings == lastAodSettings
        ) {
            // cacheValid is only ever set together with cachedDocument, so this holds whenever the
            // check passes.
            return requireNotNull(cachedDocument)
        }

        // loadDocument may rewrite "document_json", which is why the cache keys below are read
        // again afterwards.
        val compiled = DefaultConfig.compile(loadDocument(context))

        cacheValid = true
        // Read again rather than reusing documentJson, so the key holds what loadDocument just
        // stored and the next call can match it.
        cachedDocumentJson = prefs.getString("document_json", null)
        cachedPreviousDocumentJson = prefs.getString("previous_document_json", null)
        lastAodSettings = aodSettings
        cachedDocument = compiled
        return compiled
    }

    @Synchronized
    fun loadDocument(context: Context): CustomizationDocument {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val documentJson = prefs.getString(KEY_DOC, null)
        val document = resolveDocument(
            json = documentJson,
            previousJson = prefs.getString(KEY_PREV, null),
            defaults = SETTINGS.loadAodSettings(context),
        )
        val encoded = DefaultConfig.json.encodeToString(CustomizationDocument.Companion.serializer(), document)
        // The write is skipped when the stored JSON already equals the encoded form; commit writes
        // synchronously, and if it fails the fallback document is returned instead of one that was
        // not persisted.
        return if (documentJson == encoded || prefs.edit().putString(KEY_DOC, encoded).commit()) {
            document
        } else {
            DefaultConfig.fallback()
        }
    }

    @Synchronized
    fun saveDocument(context: Context, found: CustomizationDocument): Boolean {
        val document = migrateDocument(found) ?: return false
        val encoded = DefaultConfig.json.encodeToString(CustomizationDocument.Companion.serializer(), document)

        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val currentJson = prefs.getString(KEY_DOC, null)
        // Keep the current document as the previous one only if it still migrates cleanly.
        val previousJson = currentJson
            ?.let { DefaultConfig.parse(it) }
            ?.let(::migrateDocument)
            ?.let { currentJson }

        // Both keys go into one editor and a single commit, whose result is returned; the new
        // "document_json" also makes getCustomization's cache miss on its next call.
        return prefs
            .edit()
            .putString(KEY_DOC, encoded)
            .apply {
                if (previousJson != null) {
                    putString(KEY_PREV, previousJson)
                }
            }
            .commit()
    }

    @Synchronized
    fun loadAodSettings(context: Context): AodRenderConfig {
        // SharedPreferences holds listeners only weakly, and prefsListener is a companion val, so
        // the registration stays alive for the life of the process.
        val prefs = aodPreferences ?: context.getSharedPreferences("aod_render", Context.MODE_PRIVATE).also { created ->
            aodPreferences = created
            created.registerOnSharedPreferenceChangeListener(prefsListener)
        }

        val cached = aodSettingsCache

        // A non-null cache means nothing in "aod_render" changed since it was built.
        if (cached != null) {
            return cached
        }

        val defaults = AodRenderConfig.DEFAULT
        // Read on its own as nullable, so that a missing key can be told apart from a stored
        // value.
        val rotationMode = getStringSafe(prefs, "aod_rotation_mode", null)

        // Each field falls back to its default when missing or stored under another type, then is
        // normalized. For example, overflow "Clip" stays "Clip" and anything else becomes "Wrap";
        // a custom text size of 400 clamps to 300; a brightness of 0 clamps to 10. When the
        // rotation mode is absent, a true "aod_rotate_with_device" maps to "auto", otherwise the
        // default mode is used. Each padding value is resolved through readPaddingPercent.
        val freshSettings = AodRenderConfig(
            aodEnabled = getBooleanSafe(prefs, "aod_enabled", defaults.aodEnabled),
            lockscreenEnabled = getBooleanSafe(prefs, "lockscreen_enabled", defaults.lockscreenEnabled),
            seamlessTransitionEnabled = getBooleanSafe(prefs, "seamless_transition_enabled", defaults.seamlessTransitionEnabled),
            alignment = normalizeAlignment(getStringSafe(prefs, "alignment", defaults.alignment)),
            secondaryMode = normalizeTextMode(getStringSafe(prefs, "secondary", defaults.secondaryMode)),
            overflowMode = if (getStringSafe(prefs, "overflow", defaults.overflowMode) == "Clip") "Clip" else "Wrap",

            metadataVisible = if (getStringSafe(prefs, "metadata_visible", defaults.metadataVisible) == "show") "show" else "hide",
            metadataAnchor = if (getStringSafe(prefs, "metadata_anchor", defaults.metadataAnchor) == "bottom") "bottom" else "top",
            metadataLayout = normalizeLayoutMode(getStringSafe(prefs, "metadata_layout", defaults.metadataLayout)),
            weight = normalizeFontWeight(getStringSafe(prefs, "weight", defaults.weight)),
            textSize = normalizeSizeKey(getStringSafe(prefs, "text_size", defaults.textSize)),

            textSizeCustom = MathUtils.clamp(
                getIntSafe(prefs, "text_size_custom", defaults.textSizeCustom),
                50,
                300,
            ),

            fontFamily = normalizeFontFamily(getStringSafe(prefs, "font_family", defaults.fontFamily)),
            animation = if (getStringSafe(prefs, "animation", defaults.animation) == "Minimal") "Minimal" else "Gradient",

            glow = toOnOff(getStringSafe(prefs, "glow", defaults.glow)),
            adaptiveSectioning = getBooleanSafe(prefs, "adaptive_sectioning", defaults.adaptiveSectioning),
            keepAwake = getBooleanSafe(prefs, "keep_awake", defaults.keepAwake),
            keepAwakeUnsynced = getBooleanSafe(prefs, "keep_awake_unsynced", defaults.keepAwakeUnsynced),

            keepAwakeDurationMs = normalizeLongDuration(
                getLongSafe(prefs, "keep_awake_duration_ms", defaults.keepAwakeDurationMs),
            ),

            experimentalPositionFollowing = getBooleanSafe(
                prefs,
                "experimental_position_following",
                defaults.experimentalPositionFollowing,
            ),

            burnInPattern = normalizeStaticPlacement(getStringSafe(prefs, "burn_in_pattern", defaults.burnInPattern)),

            burnInIntervalMs = pickBackoffDelay(
                getLongSafe(prefs, "burn_in_interval_ms", defaults.burnInIntervalMs),
            ),

            suppressStockAodContent = getBooleanSafe(prefs, "suppress_stock_aod_content", defaults.suppressStockAodContent),
            aodRotateWithDevice = getBooleanSafe(prefs, "aod_rotate_with_device", defaults.aodRotateWithDevice),

            aodRotationMode = normalizeOrientation(
                rotationMode
                    ?: if (getBooleanSafe(prefs, "aod_rotate_with_device", false)) "auto" else defaults.aodRotationMode,
            ),

            aodCanvasAnchor = clampUnitFloat(getFloatSafe(prefs, "aod_canvas_anchor", defaults.aodCanvasAnchor)),

            aodRotationSettleMs = normalizeIntervalMs(
                getLongSafe(prefs, "aod_rotation_settle_ms", defaults.aodRotationSettleMs),
            ),

            aodCanvasAnchorLandscape = clampUnitFloat(
                getFloatSafe(prefs, "aod_canvas_anchor_landscape", defaults.aodCanvasAnchorLandscape),
            ),

            aodLandscapeTextScale = clampScaleFactor(
                getFloatSafe(prefs, "aod_landscape_text_scale", defaults.aodLandscapeTextScale),
            ),

            aodCanvasPaddingPortraitXPercent = readPaddingPercent(
                prefs = prefs,
                portraitXKey = "aod_canvas_padding_portrait_x_percent",
                legacyXKey = "aod_canvas_padding_x_percent",
                fallback = defaults.aodCanvasPaddingPortraitXPercent,
            ),

            aodCanvasPaddingPortraitYPercent = readPaddingPercent(
                prefs = prefs,
                portraitXKey = "aod_canvas_padding_portrait_y_percent",
                legacyXKey = "aod_canvas_padding_y_percent",
                fallback = defaults.aodCanvasPaddingPortraitYPercent,
            ),

            aodCanvasPaddingLandscapeXPercent = readPaddingPercent(
                prefs = prefs,
                portraitXKey = "aod_canvas_padding_landscape_x_percent",
                legacyXKey = "aod_canvas_padding_x_percent",
                fallback = defaults.aodCanvasPaddingLandscapeXPercent,
            ),

            aodCanvasPaddingLandscapeYPercent = readPaddingPercent(
                prefs = prefs,
                portraitXKey = "aod_canvas_padding_landscape_y_percent",
                legacyXKey = "aod_canvas_padding_y_percent",
                fallback = defaults.aodCanvasPaddingLandscapeYPercent,
            ),

            pauseLingerMs = normalizeDelayMs(
                getLongSafe(prefs, "pause_linger_ms", defaults.pauseLingerMs),
            ),

            lockscreenKeepAwake = getBooleanSafe(prefs, "lockscreen_keep_awake", defaults.lockscreenKeepAwake),
            raiseToAod = getBooleanSafe(prefs, "raise_to_aod", defaults.raiseToAod),

            suppressLockscreenEditorLongPress = getBooleanSafe(
                prefs,
                "suppress_lockscreen_editor_long_press",
                defaults.suppressLockscreenEditorLongPress,
            ),

            songChangeInfoEnabled = getBooleanSafe(
                prefs,
                "song_change_info_enabled",
                defaults.songChangeInfoEnabled,
            ),

            songIntroDurationMs = normalizeRetryDelay(
                getLongSafe(prefs, "song_intro_duration_ms", defaults.songIntroDurationMs),
            ),

            hideLauncherIcon = getBooleanSafe(prefs, "hide_launcher_icon", defaults.hideLauncherIcon),
            hideFromRecents = getBooleanSafe(prefs, "hide_from_recents", defaults.hideFromRecents),
            duetEnabled = getBooleanSafe(prefs, "duet_enabled", defaults.duetEnabled),

            aodBrightnessOverride = getBooleanSafe(
                prefs,
                "override_brightness",
                defaults.aodBrightnessOverride,
            ),

            aodBrightnessLevel = MathUtils.clamp(
                getIntSafe(prefs, "aod_brightness", defaults.aodBrightnessLevel),
                10,
                255,
            ),
        )

        // Only PrefsChangeListener sets this back to null, so later calls return this same object
        // until a preference changes.
        aodSettingsCache = freshSettings
        return freshSettings
    }

    override fun toString(): String {
        // Only kind 23 gets a descriptive name; every other kind prints the default object form.
        return when (kind) {
            23 -> "NeverEqualPolicy"
            else -> super.toString()
        }
    }

    /**
     * State here is shared by every instance and every thread in the process.
     */
    companion object {
        /**
         * getCustomization uses the same name and key strings as literals instead of these
         * constants.
         */
        const val PREFS = "surface_customization"

        private const val KEY_DOC = "document_json"

        private const val KEY_PREV = "previous_document_json"

        /**
         * Once-per-process guards for the two hook branches in installHooks.
         */
        var lockscreenEditorHooked = false

        var raiseToAodHooked = false

        /**
         * The "aod_render" preferences that the listener was registered on, kept so registration
         * happens once.
         */
        var aodPreferences: SharedPreferences? = null

        /**
         * Null means the next loadAodSettings must read the preferences again.
         */
        var aodSettingsCache: AodRenderConfig? = null

        /**
         * The AOD defaults the cached compile was built from, or null when a stored document
         * existed.
         */
        var lastAodSettings: AodRenderConfig? = null

        /**
         * Together with the two JSON strings and lastAodSettings, these form getCustomization's
         * cache key and value.
         */
        var cachedDocument: CompiledCustomization? = null

        var cacheValid = false

        var cachedDocumentJson: String? = null

        var cachedPreviousDocumentJson: String? = null

        /**
         * Bias alignments run from -1, meaning start or top, to 1, meaning end or bottom; TOP_LEFT
         * is (-1, -1) and BOTTOM_RIGHT is (1, 1).
         */
        val TOP_LEFT = BiasAlignment(-1f, -1f)

        val TOP_CENTER = BiasAlignment(0f, -1f)

        val TOP_RIGHT = BiasAlignment(1f, -1f)

        val CENTER_LEFT = BiasAlignment(-1f, 0f)

        val CENTER = BiasAlignment(0f, 0f)

        val CENTER_RIGHT = BiasAlignment(1f, 0f)

        val BOTTOM_LEFT = BiasAlignment(-1f, 1f)

        val BOTTOM_CENTER = BiasAlignment(0f, 1f)

        val BOTTOM_RIGHT = BiasAlignment(1f, 1f)

        /**
         * Horizontal-only biases, -1 and 0.
         */
        val ANCHOR_START = BiasAlignment.Horizontal(-1f)

        val ANCHOR_CENTER = BiasAlignment.Horizontal(0f)

        /**
         * Vertical-only biases -1, 0 and 1, whatever their names suggest.
         */
        val SCALE_MIN = BiasAlignment.Vertical(-1f)

        val SCALE_NONE = BiasAlignment.Vertical(0f)

        val SCALE_FULL = BiasAlignment.Vertical(1f)

        /**
         * The kind-1 instance that reads AOD settings for getCustomization and loadDocument; its
         * monitor is also the lock PrefsChangeListener takes.
         */
        val SETTINGS = SurfaceCustomizer(1)

        val prefsListener = PrefsChangeListener()

        val KINDED_ACTION = KindedAction(2)

        val KIND_3 = SurfaceCustomizer(3)

        val KIND_4 = SurfaceCustomizer(4)

        val KIND_5 = SurfaceCustomizer(5)

        val KIND_6 = SurfaceCustomizer(6)

        val KIND_7 = SurfaceCustomizer(7)

        val KIND_8 = SurfaceCustomizer(8)

        val KIND_9 = SurfaceCustomizer(9)

        val KIND_10 = SurfaceCustomizer(10)

        val KIND_11 = SurfaceCustomizer(11)

        val KIND_12 = SurfaceCustomizer(12)

        /**
         * All edges are NaN, and NaN is unequal to everything including itself, so detecting this
         * value takes an identity or isNaN check rather than comparing edges.
         */
        val UNSPECIFIED = Rect(Float.NaN, Float.NaN, Float.NaN, Float.NaN)

        val KIND_14 = SurfaceCustomizer(14)

        val KIND_15 = SurfaceCustomizer(15)

        val KIND_16 = SurfaceCustomizer(16)

        val KIND_17 = SurfaceCustomizer(17)

        /**
         * Kind 18 selects the lockscreen editor branch of installHooks.
         */
        val LOCKSCREEN_EDITOR_HOOKS = SurfaceCustomizer(18)

        val REGISTRY = Registry()

        val KIND_20 = SurfaceCustomizer(20)

        val KIND_21 = SurfaceCustomizer(21)

        val KIND_22 = SurfaceCustomizer(22)

        /**
         * Kind 23 is the instance toString names "NeverEqualPolicy".
         */
        val NEVER_EQUAL_POLICY = SurfaceCustomizer(23)

        val KIND_24 = SurfaceCustomizer(24)

        val KIND_25 = SurfaceCustomizer(25)

        val KIND_26 = SurfaceCustomizer(26)

        val KIND_27 = SurfaceCustomizer(27)

        val KIND_28 = SurfaceCustomizer(28)

        val KIND_29 = SurfaceCustomizer(29)

        /**
         * A valid session is finished with CANCEL and that result is returned. An active but
         * invalid session is wiped only after the root-access gate passes, and returns false if it
         * does not. In every path that gets past these checks, the timeout alarm is cancelled and
         * true is returned, even when no capture was active at all.
         */
        fun cancelCapture(context: Context): Boolean {
            val session = loadCaptureSession(context)
            if (session != null) {
                return finishCapture(
                    context = context,
                    session = session,
                    reason = CaptureEndReason.CANCEL,
                )
            }
            val prefs = context.getSharedPreferences("diagnostic_capture", Context.MODE_PRIVATE)
            if (prefs.getBoolean("active", false)) {
                // A refused gate leaves the capture, the pending report and the draft untouched.
                if (!RootAccessGate.checkRootAccess(context, prefs.getBoolean("previous_logging", false))) {
                    return false
                }
                clearCaptureState(context)
                // A failed delete is ignored so that clearing the draft still happens.
                runCatching {
                    File(context.cacheDir, "diagnostic-report-pending.json").delete()
                }
                context.getSharedPreferences("diagnostic_draft", Context.MODE_PRIVATE)
                    .edit()
                    .clear()
                    .commit()
            }
            val alarmManager = context.getSystemService(AlarmManager::class.java)
            if (alarmManager != null) {
                // Request code 0 and an intent for the same receiver match the alarm's
                // PendingIntent, which is what lets cancel find and remove it.
                val broadcast = PendingIntent.getBroadcast(
                    context,
                    0,
                    Intent(context, DiagnosticCaptureTimeoutReceiver::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
                alarmManager.cancel(broadcast)
            }
            return true
        }

        fun checkCaptureTimeout(context: Context) {
            // Does nothing unless a capture is flagged active.
            val prefs = context.getSharedPreferences("diagnostic_capture", Context.MODE_PRIVATE)
            if (!prefs.getBoolean("active", false)) {
                return
            }
            val session = loadCaptureSession(context)
            // Active but failing validation, the capture is cleaned up only if the root-access
            // gate passes; otherwise everything stays and the next check tries again.
            if (session == null) {
                // The stored capture is no longer valid; drop it along with its leftovers.
                if (RootAccessGate.checkRootAccess(context, prefs.getBoolean("previous_logging", false))) {
                    clearCaptureState(context)
                    val alarmManager = context.getSystemService(AlarmManager::class.java)
                    if (alarmManager != null) {
                        val broadcast = PendingIntent.getBroadcast(
                            context,
                            0,
                            Intent(context, DiagnosticCaptureTimeoutReceiver::class.java),
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                        )
                        alarmManager.cancel(broadcast)
                    }
                    runCatching {
                        File(context.cacheDir, "diagnostic-report-pending.json").delete()
                    }
                    context.getSharedPreferences("diagnostic_draft", Context.MODE_PRIVATE)
                        .edit()
                        .clear()
                        .commit()
                }
            } else {
                val startedElapsed = session.startedAtElapsedMillis
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // Captures are limited to 30 minutes of elapsed realtime.
                if (startedElapsed < 0L || elapsedRealtime < startedElapsed || elapsedRealtime - startedElapsed >= 1800000L) {
                    // The result is ignored; if finishing is refused, the session stays and the
                    // next check retries.
                    finishCapture(
                        context = context,
                        session = session,
                        reason = CaptureEndReason.TIMEOUT,
                    )
                }
            }
        }

        fun loadCaptureSession(context: Context): DiagnosticCaptureSession? {
            // Null is returned for an inactive capture, an unknown category, an invalid report id,
            // or a description that is blank or longer than 4000 by Ids.textLength.
            val prefs = context.getSharedPreferences("diagnostic_capture", Context.MODE_PRIVATE)
            if (prefs.getBoolean("active", false)) {
                // The elvis covers a stored null, so fromKey always receives a string.
                val category = HardParms.fromKey(prefs.getString("category", "") ?: "")
                if (category != null) {
                    val reportId = prefs.getString("report_id", "").orEmpty()
                    val description = prefs.getString("description", "").orEmpty()
                    if (Ids.isValidReportId(reportId) && !description.isBlank() && Ids.textLength(description) <= 4000) {
                        // Missing start times become -1, which checkCaptureTimeout treats as
                        // expired.
                        return DiagnosticCaptureSession(
                            reportId,
                            category,
                            description,
                            prefs.getLong("started_wall", -1L),
                            prefs.getLong("started_elapsed", -1L),
                            prefs.getBoolean("previous_logging", false),
                        )
                    }
                }
            }

            return null
        }

        fun finishCapture(
            context: Context,
            session: DiagnosticCaptureSession,
            reason: CaptureEndReason,
        ): Boolean {
            val plan = StateLookup.resolveFinishPlan(reason, session.previousDiagnosticLogging)
            if (
                !RootAccessGate.checkRootAccess(
                    context,
                    plan.restoreLogging,
                )
            ) {
                return false
            }

            // Clearing the capture removes the "active" flag, so loadCaptureSession returns null
            // afterwards.
            if (plan.clearCapture) {
                clearCaptureState(context)
            }

            // The draft is the pending report file in the cache directory plus the
            // "diagnostic_draft" preferences.
            if (plan.clearDraft) {
                runCatching {
                    File(context.cacheDir, "diagnostic-report-pending.json").delete()
                }
                context.getSharedPreferences("diagnostic_draft", Context.MODE_PRIVATE)
                    .edit()
                    .clear()
                    .commit()
            }

            val alarmManager = context.getSystemService(AlarmManager::class.java)
            if (alarmManager != null) {
                val broadcast = PendingIntent.getBroadcast(
                    context,
                    0,
                    Intent(context, DiagnosticCaptureTimeoutReceiver::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
                alarmManager.cancel(broadcast)
            }

            return true
        }

        /**
         * Clears the whole "diagnostic_capture" file synchronously, including every session field
         * along with the active flag.
         */
        fun clearCaptureState(context: Context) {
            context.getSharedPreferences("diagnostic_capture", Context.MODE_PRIVATE)
                .edit()
                .clear()
                .commit()
        }

        /**
         * Copies a compiled profile field by field into an editable SurfaceState; a field added to
         * both types must be added here too, or it is lost on every migration.
         */
        fun toSurfaceState(profile: CompiledSurfaceProfile): Dimensions {
            return SurfaceState(
                enabled = profile.enabled,
                anchor = profile.anchor,
                widthFraction = profile.widthFraction,
                maxHeightFraction = profile.maxHeightFraction,
                verticalBias = profile.verticalBias,
                collisionPolicy = profile.collisionPolicy,
                widgets = profile.widgets,
                transition = profile.transition,
                alignment = profile.alignment,
                secondaryMode = profile.secondaryMode,
                secondaryTextBright = profile.secondaryTextBright,
                lyricLineLimit = profile.lyricLineLimit,
                metadataVisible = profile.metadataVisible,
                metadataAnchor = profile.metadataAnchor,
                metadataLayout = profile.metadataLayout,
                metadataSizePercent = profile.metadataSizePercent,
                metadataArtistSizePercent = profile.metadataArtistSizePercent,
                rubyVisible = profile.rubyVisible,
                weight = profile.weight,
                textSize = profile.textSize,
                textSizeCustom = profile.textSizeCustom,
                fontFamily = profile.fontFamily,
                animation = profile.animation,
                glow = profile.glow,
                lineSyncFillMode = profile.lineSyncFillMode,
                overflow = profile.overflow,
                adaptiveSectioning = profile.adaptiveSectioning,
                duetEnabled = profile.duetEnabled,
                palette = profile.palette,
                backgroundStyle = profile.backgroundStyle,
                cardColor = profile.cardColor,
                cardAlpha = profile.cardAlpha,
            )
        }

        /**
         * Precedence goes from the specific key, to the shared legacy percent key, to the legacy
         * dp integer (default 8) passed through dpFromQuarterSteps, and the result is always
         * clamped by clampFloatTo20. Example: with only "aod_canvas_padding_x_percent" = 5 stored,
         * both portrait X and landscape X read 5. The parameter named portraitXKey also carries
         * the Y and landscape keys.
         */
        fun readPaddingPercent(
            prefs: SharedPreferences,
            portraitXKey: String,
            legacyXKey: String,
            fallback: Float,
        ): Float {
            // contains is checked instead of reading with a fallback, so a stored value, even one
            // equal to the fallback, wins over the legacy keys.
            return when {
                prefs.contains(portraitXKey) -> {
                    getFloatSafe(
                        prefs = prefs,
                        key = portraitXKey,
                        fallback = fallback,
                    )
                }

                prefs.contains(legacyXKey) -> {
                    getFloatSafe(
                        prefs = prefs,
                        key = legacyXKey,
                        fallback = fallback,
                    )
                }

                else -> {
                    val legacyDp = getIntSafe(
                        prefs,
                        "aod_canvas_padding_dp",
                        8,
                    )
                    dpFromQuarterSteps(legacyDp)
                }
            }.let(::clampFloatTo20)
        }

        /**
         * A typed SharedPreferences getter throws ClassCastException when the key holds another
         * type; runCatching turns that, or any other failure, into the fallback. For example,
         * "aod_brightness" stored as a string yields the default level.
         */
        fun getBooleanSafe(
            prefs: SharedPreferences,
            key: String,
            fallback: Boolean,
        ): Boolean {
            return runCatching {
                prefs.getBoolean(key, fallback)
            }.getOrDefault(fallback)
        }

        fun getIntSafe(
            prefs: SharedPreferences,
            key: String,
            fallback: Int,
        ): Int {
            return runCatching {
                prefs.getInt(key, fallback)
            }.getOrDefault(fallback)
        }

        fun getFloatSafe(
            prefs: SharedPreferences,
            key: String,
            fallback: Float,
        ): Float {
            return runCatching {
                prefs.getFloat(key, fallback)
            }.getOrDefault(fallback)
        }

        fun getLongSafe(
            prefs: SharedPreferences,
            key: String,
            fallback: Long,
        ): Long {
            return runCatching {
                prefs.getLong(key, fallback)
            }.getOrDefault(fallback)
        }

        /**
         * The result can be null when the key is absent and the fallback is null, which
         * loadAodSettings relies on for the rotation mode.
         */
        fun getStringSafe(
            prefs: SharedPreferences,
            key: String,
            fallback: String?,
        ): String? {
            return runCatching {
                prefs.getString(key, fallback)
            }.getOrDefault(fallback)
        }

        /**
         * Tries the current JSON, then the previous JSON, then builds a document from the AOD
         * settings; if even that fails migration, DefaultConfig.fallback is returned, so the
         * result is never null.
         */
        fun resolveDocument(
            json: String?,
            previousJson: String?,
            defaults: AodRenderConfig,
        ): CustomizationDocument {
            val current = json?.let { text ->
                DefaultConfig.parse(text)
                    ?.let(::migrateDocument)
            }
            if (current != null) return current

            val previous = previousJson?.let { text -> DefaultConfig.parse(text) }
                ?.let(::migrateDocument)
            if (previous != null) return previous

            // Nothing stored yet: build a document from the AOD render settings.
            val widgets = buildList {
                add(WidgetRef("lyrics", 14))
                if (defaults.metadataVisible != "hide") {
                    add(WidgetRef("metadata", 10))
                }
            }
            // Both surfaces below override maxHeightFraction, lockscreen with 0.46 and AOD with
            // 0.75, so base's 0.42 never reaches a stored document.
            val base = SurfaceState(
                enabled = true,
                maxHeightFraction = 0.42f,
                widgets = widgets,
                alignment = defaults.alignment,
                secondaryMode = defaults.secondaryMode,
                metadataVisible = defaults.metadataVisible != "hide",
                metadataAnchor = defaults.metadataAnchor,
                metadataLayout = defaults.metadataLayout,
                weight = defaults.weight,
                textSize = defaults.textSize,
                textSizeCustom = defaults.textSizeCustom,
                fontFamily = defaults.fontFamily,
                animation = defaults.animation,
                glow = defaults.glow,
                overflow = defaults.overflowMode,
                adaptiveSectioning = defaults.adaptiveSectioning,
            )
            return migrateDocument(
                CustomizationDocument(
                    LinkedHashMap(mapOf(
                        "lockscreen" to base.copy(
                            enabled = defaults.lockscreenEnabled,
                            maxHeightFraction = 0.46f,
                        ),
                        "aod" to base.copy(
                            enabled = defaults.aodEnabled,
                            maxHeightFraction = 0.75f,
                        ),
                    )),
                    0,
                ),
            ) ?: DefaultConfig.fallback()
        }

        /**
         * Accepts only versions 0 to 2, so 3 or -1 returns null. Before version 2, AOD profiles
         * whose height fraction is exactly 0.42 are raised to 0.75, while other values stay as
         * they are. The document is then compiled and rejected when its hash is blank. The result
         * is rebuilt from the compiled form, so it carries compile's normalization, not the raw
         * input.
         */
        fun migrateDocument(document: CustomizationDocument): CustomizationDocument? {
            val version = document.version
            if (version < 0 || version > 2) return null
            var source = document
            if (version < 2) {
                // Older documents kept 0.42 as the AOD height fraction; raise it to 0.75.
                source = CustomizationDocument.copy(
                    document,
                    document.profiles.mapValues { (surface, state) ->
                        if (surface == "aod" && state.maxHeightFraction == 0.42f) {
                            state.copy(maxHeightFraction = 0.75f)
                        } else {
                            state
                        }
                    },
                    9,
                )
            }
            val compiled = DefaultConfig.compile(source)
            val profiles = compiled.profiles
            // A blank hash is taken to mean compilation failed, and null tells callers to use
            // another source.
            if (compiled.hash.isBlank()) return null
            // Example: "  My Theme  " becomes "My Theme"; an all-blank name becomes
            // "Customization"; longer names keep their first 100 characters.
            val trimmedName = document.name.trim().take(100)
            val name = if (trimmedName.isBlank()) "Customization" else trimmedName
            // The output always holds exactly the lockscreen and AOD profiles; getValue throws if
            // the compiled form lacks either.
            return CustomizationDocument(
                2,
                compiled.sourceId,
                name,
                compiled.linkSurfaces,
                mapOf(
                    "lockscreen" to toSurfaceState(profiles.getValue("lockscreen")),
                    "aod" to toSurfaceState(profiles.getValue("aod")),
                ),
            )
        }
    }
}

/**
 * Registered on the "aod_render" preferences by loadAodSettings: any change there drops the cached
 * AodRenderConfig, so the next loadAodSettings reads the preferences again.
 */
class PrefsChangeListener : SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Ignores which key changed, so any write to "aod_render" drops the cache. Taking the SETTINGS
     * lock means a clear that arrives during a read on SETTINGS waits until that read has stored
     * its result, and the next read then refreshes.
     */
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        synchronized(SurfaceCustomizer.SETTINGS) {
            SurfaceCustomizer.aodSettingsCache = null
        }
    }
}
