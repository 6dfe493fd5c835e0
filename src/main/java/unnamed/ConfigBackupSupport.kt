/*
 * Supports backing up and restoring settings: JSON tree aliases and typed field readers for
 * parsing a backup, result types for an import, and the file I/O in both directions.
 * writeConfigBackup exports the store's current settings and customization to a picked document,
 * and readBackupBytes loads a picked document's bytes on the IO dispatcher for parsing.
 */
package unnamed

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull

/** Names ConfigBackupTask.kt uses for the kotlinx-serialization-json tree types. */
typealias JsonObjectValue = JsonObject
typealias JsonPrimitiveValue = JsonPrimitive

/** Reads any JSON text as a tree. */
val JsonElementDeserializer: DeserializationStrategy<JsonElement> = JsonElement.serializer()

fun <T> Json.parse(deserializer: DeserializationStrategy<T>, text: String): T = decodeFromString(deserializer, text)

/**
 * The primitive's text content: a string without its quotes, or a number or boolean as written.
 */
fun JsonPrimitive.asString(): String = content

object JsonNumbers {
    /** The primitive as an Int, or null when its content is no whole number in Int range. */
    fun asInt(primitive: JsonPrimitive): Int? = primitive.intOrNull
}

fun JsonObject.getStringValue(key: String): String? = RenderConfig.getStringValue(this, key)
fun JsonObject.getBooleanValue(key: String): Boolean? = RenderConfig.getBooleanValue(this, key)
fun JsonObject.getIntValue(key: String): Int? = RenderConfig.getIntValue(this, key)
fun JsonObject.getLongValue(key: String): Long? = RenderConfig.getLongValue(this, key)
fun JsonObject.getFloatValue(key: String): Float? = RenderConfig.getFloatValue(this, key)

/** Why a backup was refused. */
enum class ImportError { MALFORMED, OVERSIZE, BAD_FORMAT, BAD_VERSION }

/** A decoded backup: the render preferences and, when the backup had one, the customization. */
class ImportSuccess(val config: AodRenderConfig, val customization: CustomizationDocument?)

/**
 * Carries the reason an import was refused.
 */
class ImportFailure(val error: ImportError)

/**
 * Writes the current settings and customization as backup JSON to the picked document. Returns
 * false when the document cannot be opened or written.
 */
fun writeConfigBackup(context: Context, uri: Uri, store: SettingsAutoSaver): Boolean {
    /**
     * Holding store.lock reads the settings and the document as one consistent pair.
     */
    val text = synchronized(store.lock) {
        RenderConfig.exportBackup(
            store.settingsFlow.value as AodRenderConfig,
            store.documentFlow.value as CustomizationDocument?,
        )
    }
    return try {
        // Mode "wt" truncates an existing file, so a shorter backup leaves no stale tail; a null
        // stream means the provider could not open the document.
        val out = context.contentResolver.openOutputStream(uri, "wt") ?: return false
        out.use { it.write(text.toByteArray(Charsets.UTF_8)) }
        true
    } catch (e: Exception) {
        false
    }
}

/** Reads the picked document through RenderTask kind 1 (at most 512 KiB plus one byte; null when unreadable). */
suspend fun readBackupBytes(context: Context, uri: Uri): ByteArray? =
    withContext(Dispatchers.IO, RenderTask(context, uri, null, 1) as suspend CoroutineScope.() -> Any?) as ByteArray?
