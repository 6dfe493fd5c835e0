/*
 * Moves settings between a backup document and a SettingsAutoSaver. Export hands the writing to
 * writeConfigBackup on the IO dispatcher. Import reads raw bytes, then decodeBackup checks size,
 * JSON shape, format tag and version. It then builds an AodRenderConfig whose keys fall back to
 * AodRenderConfig.DEFAULT, plus an optional customization object. Only a successful decode touches
 * the store: its flows are set under its lock and then saved through saveWithGate, while every
 * failure shows one invalid-backup toast.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.eza.hyperglow.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.args.AodRenderConfig

/**
 * Config backup export and import. Export writes the backup on the IO dispatcher and toasts the
 * result. Import reads and validates the backup, applies the render preferences and the optional
 * customization under the store lock, then saves and toasts on success.
 */
class ConfigBackupTask {

    /**
     * The toast is shown after withContext returns, so it runs on the caller's dispatcher; the
     * Boolean from writeConfigBackup picks the exported or write-failed message.
     */
    suspend fun export(context: Context, uri: Uri, store: SettingsAutoSaver) {
        val exported = withContext(Dispatchers.IO) {
            writeConfigBackup(context, uri, store)
        }
        Toast.makeText(
            context,
            context.getString(
                if (exported) R.string.toast_config_backup_exported
                else R.string.toast_config_backup_write_failed
            ),
            Toast.LENGTH_LONG,
        ).show()
    }

    /**
     * Unlike export, store comes first in this parameter list; a null from readBackupBytes is
     * passed on and becomes a malformed failure in decodeBackup.
     */
    suspend fun import(store: SettingsAutoSaver, context: Context, uri: Uri) {
        val bytes = withContext(Dispatchers.IO) {
            readBackupBytes(context, uri)
        }
        when (val result = decodeBackup(bytes)) {
            is ImportSuccess -> {
                // Both flows and the dirty mark change inside one synchronized block, so other
                // code holding store.lock sees them change together; a disposed store gets nothing
                // applied, yet saveWithGate is still called below.
                synchronized(store.lock) {
                    if (!store.disposed) {
                        store.settingsFlow.value = result.config
                        result.customization?.let { store.documentFlow.value = it }
                        // The second argument is true exactly when documentFlow was replaced on
                        // the line above.
                        SettingsAutoSaver.markDirty(store,
                            result.customization != null,
                            true, 4,
                        )
                    }
                }
                // saveWithGate runs outside the lock; only a true result shows the imported toast,
                // and a false one shows nothing.
                val imported = store.saveWithGate()
                if (imported) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.toast_config_backup_imported),
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }
            is ImportFailure -> {
                // Every ImportError reason maps to this same toast, so the user never sees which
                // check failed.
                Toast.makeText(
                    context,
                    context.getString(R.string.toast_config_backup_invalid),
                    Toast.LENGTH_LONG,
                ).show()
            }
        }
    }

    /** Parses and validates a backup, returning an [ImportSuccess] or an [ImportFailure] with the reason. */
    private fun decodeBackup(bytes: ByteArray?): Any {
        // A missing byte array counts as malformed rather than as its own error.
        if (bytes == null) return ImportFailure(ImportError.MALFORMED)
        // Size is checked before any decoding: 524288 bytes is 512 KiB, so a 524289-byte file
        // fails as OVERSIZE even if its JSON is valid.
        if (bytes.size > 524288) return ImportFailure(ImportError.OVERSIZE)
        // Any parse exception, or a top-level value that is not a JSON object such as an array,
        // becomes MALFORMED.
        val json = runCatching {
            DefaultConfig.json.parse(JsonElementDeserializer, String(bytes, Charsets.UTF_8))
        }.getOrNull() as? JsonObjectValue ?: return ImportFailure(ImportError.MALFORMED)

        val formatPrimitive = json.get("format") as? JsonPrimitiveValue
        // A missing or non-string format gives null, which fails the comparison below just like a
        // wrong string.
        val format = if (formatPrimitive != null && formatPrimitive.isString) formatPrimitive.asString() else null
        if (format != "hyperglow-config-backup") return ImportFailure(ImportError.BAD_FORMAT)

        val versionPrimitive = json.get("version") as? JsonPrimitiveValue
        val version = versionPrimitive?.let { JsonNumbers.asInt(it) }
        // Only a version that converts to the Int 1 passes; a missing field or another number such
        // as 2 gives BAD_VERSION.
        if (version == null || version != 1) return ImportFailure(ImportError.BAD_VERSION)

        // A missing or non-object renderPreferences becomes an empty object, so the lookups below
        // fall through to their fallbacks instead of failing the import.
        val preferences = json.get("renderPreferences") as? JsonObjectValue
            ?: JsonObjectValue(emptyMap())
        val d = AodRenderConfig.DEFAULT
        // Key names do not always match field names: secondary feeds secondaryMode and
        // override_brightness feeds aodBrightnessOverride. Clamps apply to both stored and default
        // values, so text_size_custom 20 becomes 50 and aod_brightness 400 becomes 255.
        // aodRotationMode falls back to "auto" when only aod_rotate_with_device is true. Each
        // padding percentage tries its own key, then the shared x or y key, then
        // aod_canvas_padding_dp through dpFromQuarterSteps, then the default.
        val config = AodRenderConfig(
            aodEnabled = preferences.getBooleanValue("aod_enabled") ?: d.aodEnabled,
            lockscreenEnabled = preferences.getBooleanValue("lockscreen_enabled") ?: d.lockscreenEnabled,
            seamlessTransitionEnabled = preferences.getBooleanValue("seamless_transition_enabled") ?: d.seamlessTransitionEnabled,
            alignment = preferences.getStringValue("alignment") ?: d.alignment,
            secondaryMode = preferences.getStringValue("secondary") ?: d.secondaryMode,
            overflowMode = preferences.getStringValue("overflow") ?: d.overflowMode,
            metadataVisible = preferences.getStringValue("metadata_visible") ?: d.metadataVisible,
            metadataAnchor = preferences.getStringValue("metadata_anchor") ?: d.metadataAnchor,
            metadataLayout = preferences.getStringValue("metadata_layout")?.let { normalizeLayoutMode(it) } ?: d.metadataLayout,
            weight = preferences.getStringValue("weight") ?: d.weight,
            textSize = preferences.getStringValue("text_size") ?: d.textSize,
            textSizeCustom = (preferences.getIntValue("text_size_custom") ?: d.textSizeCustom).coerceIn(50, 300),
            fontFamily = preferences.getStringValue("font_family") ?: d.fontFamily,
            animation = preferences.getStringValue("animation") ?: d.animation,
            glow = preferences.getStringValue("glow") ?: d.glow,
            adaptiveSectioning = preferences.getBooleanValue("adaptive_sectioning") ?: d.adaptiveSectioning,
            keepAwake = preferences.getBooleanValue("keep_awake") ?: d.keepAwake,
            keepAwakeUnsynced = preferences.getBooleanValue("keep_awake_unsynced") ?: d.keepAwakeUnsynced,
            keepAwakeDurationMs = preferences.getLongValue("keep_awake_duration_ms") ?: d.keepAwakeDurationMs,
            experimentalPositionFollowing = preferences.getBooleanValue("experimental_position_following") ?: d.experimentalPositionFollowing,
            burnInPattern = preferences.getStringValue("burn_in_pattern") ?: d.burnInPattern,
            burnInIntervalMs = preferences.getLongValue("burn_in_interval_ms") ?: d.burnInIntervalMs,
            pauseLingerMs = preferences.getLongValue("pause_linger_ms") ?: d.pauseLingerMs,
            songIntroDurationMs = preferences.getLongValue("song_intro_duration_ms")?.let { normalizeRetryDelay(it) }
                ?: d.songIntroDurationMs,
            aodRotationSettleMs = preferences.getLongValue("aod_rotation_settle_ms")?.let { normalizeIntervalMs(it) }
                ?: d.aodRotationSettleMs,
            lockscreenKeepAwake = preferences.getBooleanValue("lockscreen_keep_awake") ?: d.lockscreenKeepAwake,
            raiseToAod = preferences.getBooleanValue("raise_to_aod") ?: d.raiseToAod,
            suppressLockscreenEditorLongPress = preferences.getBooleanValue("suppress_lockscreen_editor_long_press") ?: d.suppressLockscreenEditorLongPress,
            songChangeInfoEnabled = preferences.getBooleanValue("song_change_info_enabled") ?: d.songChangeInfoEnabled,
            suppressStockAodContent = preferences.getBooleanValue("suppress_stock_aod_content") ?: d.suppressStockAodContent,
            duetEnabled = preferences.getBooleanValue("duet_enabled") ?: d.duetEnabled,
            aodBrightnessOverride = preferences.getBooleanValue("override_brightness") ?: d.aodBrightnessOverride,
            aodBrightnessLevel = (preferences.getIntValue("aod_brightness") ?: d.aodBrightnessLevel)
                .coerceIn(10, 255),
            aodRotateWithDevice = preferences.getBooleanValue("aod_rotate_with_device") ?: d.aodRotateWithDevice,
            aodRotationMode = preferences.getStringValue("aod_rotation_mode")?.let { normalizeOrientation(it) }
                ?: if (preferences.getBooleanValue("aod_rotate_with_device") == true) "auto" else d.aodRotationMode,
            aodCanvasAnchor = preferences.getFloatValue("aod_canvas_anchor")?.let { clampUnitFloat(it) }
                ?: d.aodCanvasAnchor,
            aodCanvasAnchorLandscape = preferences.getFloatValue("aod_canvas_anchor_landscape")?.let { clampUnitFloat(it) }
                ?: d.aodCanvasAnchorLandscape,
            aodLandscapeTextScale = preferences.getFloatValue("aod_landscape_text_scale")?.let { clampScaleFactor(it) }
                ?: d.aodLandscapeTextScale,
            aodCanvasPaddingPortraitXPercent = preferences.getFloatValue("aod_canvas_padding_portrait_x_percent")?.let { clampFloatTo20(it) }
                ?: preferences.getFloatValue("aod_canvas_padding_x_percent")?.let { clampFloatTo20(it) }
                ?: preferences.getIntValue("aod_canvas_padding_dp")?.let { dpFromQuarterSteps(it) }
                ?: d.aodCanvasPaddingPortraitXPercent,
            aodCanvasPaddingPortraitYPercent = preferences.getFloatValue("aod_canvas_padding_portrait_y_percent")?.let { clampFloatTo20(it) }
                ?: preferences.getFloatValue("aod_canvas_padding_y_percent")?.let { clampFloatTo20(it) }
                ?: preferences.getIntValue("aod_canvas_padding_dp")?.let { dpFromQuarterSteps(it) }
                ?: d.aodCanvasPaddingPortraitYPercent,
            aodCanvasPaddingLandscapeXPercent = preferences.getFloatValue("aod_canvas_padding_landscape_x_percent")?.let { clampFloatTo20(it) }
                ?: preferences.getFloatValue("aod_canvas_padding_x_percent")?.let { clampFloatTo20(it) }
                ?: preferences.getIntValue("aod_canvas_padding_dp")?.let { dpFromQuarterSteps(it) }
                ?: d.aodCanvasPaddingLandscapeXPercent,
            aodCanvasPaddingLandscapeYPercent = preferences.getFloatValue("aod_canvas_padding_landscape_y_percent")?.let { clampFloatTo20(it) }
                ?: preferences.getFloatValue("aod_canvas_padding_y_percent")?.let { clampFloatTo20(it) }
                ?: preferences.getIntValue("aod_canvas_padding_dp")?.let { dpFromQuarterSteps(it) }
                ?: d.aodCanvasPaddingLandscapeYPercent,
            hideLauncherIcon = preferences.getBooleanValue("hide_launcher_icon") ?: d.hideLauncherIcon,
            hideFromRecents = preferences.getBooleanValue("hide_from_recents") ?: d.hideFromRecents,
        )

        // An absent customization leaves documentFlow untouched on import. A non-object value, or
        // an object that DefaultConfig.parse rejects after toString, fails the whole import even
        // though the preferences parsed.
        val customization: CustomizationDocument? = when (val element = json.get("customization")) {
            null -> null
            !is JsonObjectValue -> return ImportFailure(ImportError.MALFORMED)
            else -> DefaultConfig.parse(element.toString())
                ?: return ImportFailure(ImportError.MALFORMED)
        }
        // Config and customization are returned together, so the config is applied only after the
        // customization check has passed.
        return ImportSuccess(config, customization)
    }
}
