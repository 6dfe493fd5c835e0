/*
 * Runs ConfigBackupTask against a real SettingsAutoSaver on a Dispatchers.IO scope, with temp
 * files reached through file Uris as the documents. The round trip imports a backup, exports the
 * resulting settings, resets the saver's flow to AodRenderConfig.DEFAULT, and imports the export
 * again, expecting the same config. The invalid case checks that a parse failure leaves the flow's
 * value untouched and only shows a toast.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The configuration backup is exported and imported as JSON through document Uris. */
@RunWith(RobolectricTestRunner::class)
class ConfigBackupTest {
    @After fun forgetSettings() = AppProcessState.forgetSavedSettings()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * SupervisorJob keeps one failing child from cancelling the whole scope; tearDown cancels the
     * scope so no work outlives the test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val saver = SettingsAutoSaver(context, scope)
    private val task = ConfigBackupTask()

    @After fun tearDown() = scope.cancel()

    /**
     * Passing null leaves the temp file empty, for use as an export target.
     */
    private fun file(text: String?): File =
        File.createTempFile("backup", ".json").also { if (text != null) it.writeText(text) }

    @Test fun exportedBackupImportsBackToTheSameSettings() = runBlocking {
        // text_size_custom is clamped to 50..300 on import.
        val given = file("""{"format":"hyperglow-config-backup","version":1,
            "renderPreferences":{"text_size_custom":999,"hide_from_recents":true,"glow":"soft"}}""")
        task.import(saver, context, Uri.fromFile(given))
        // The flow is read as soon as import returns, so the import must have set it by then; the
        // cast fails if the value is another type.
        val imported = saver.settingsFlow.value as AodRenderConfig
        // The given 999 is clamped to the upper bound, 300.
        assertEquals(300, imported.textSizeCustom)
        assertEquals(true, imported.hideFromRecents)
        assertEquals("soft", imported.glow)

        val exported = file(null)
        task.export(context, Uri.fromFile(exported), saver)
        assertEquals(context.getString(com.eza.hyperglow.R.string.toast_config_backup_exported),
            ShadowToast.getTextOfLatestToast())
        val json = Json.parseToJsonElement(exported.readText()).jsonObject
        assertEquals("hyperglow-config-backup", json["format"]!!.jsonPrimitive.content)
        // The export carries the clamped 300, not the 999 from the original backup.
        assertEquals("300", json["renderPreferences"]!!.jsonObject["text_size_custom"]!!.jsonPrimitive.content)

        // Reset under the saver's lock, so the second import starts from defaults and must restore
        // every value itself.
        synchronized(saver.lock) { saver.settingsFlow.value = AodRenderConfig.DEFAULT }
        task.import(saver, context, Uri.fromFile(exported))
        // Whole-config equality shows the export held every setting the first import produced.
        assertEquals(imported, saver.settingsFlow.value)
        assertEquals(context.getString(com.eza.hyperglow.R.string.toast_config_backup_imported),
            ShadowToast.getTextOfLatestToast())
    }

    @Test fun invalidJsonIsRefusedAndChangesNothing() = runBlocking {
        val before = saver.settingsFlow.value
        task.import(saver, context, Uri.fromFile(file("{\"format\": hyperglow")))
        // assertSame rather than assertEquals: the flow must keep the very same object, so not
        // even an equal copy may be written.
        assertSame(before, saver.settingsFlow.value)
        assertEquals(context.getString(com.eza.hyperglow.R.string.toast_config_backup_invalid),
            ShadowToast.getTextOfLatestToast())
    }
}
