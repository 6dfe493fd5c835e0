/*
 * Robolectric tests that open MainActivity, go to a page, and tap rows inside tagged cards. They
 * then wait for the result to reach the aod_render preferences, a toast, the theme state, or the
 * bridge's published configuration. awaitSaved is the shared wait: it pumps the main looper and
 * the compose clock together until a condition holds. Backup rows go through the document picker,
 * and pickDocument feeds the picker's answer back through the activity shadow. Static state that
 * outlives a test is put back in tearDown: the saved-settings cache, the theme mode, the bridge's
 * configuration and the default SSL socket factory.
 */
package com.eza.hyperglow.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.view.WindowCompat
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import com.eza.hyperglow.diagnostics.StandInDiagnosticsServer
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assume
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.AppProcessState
import unnamed.AodStateBridge
import unnamed.ThemeController
import unnamed.ThemeMode
import java.io.File

/** The Display, Customize and Settings pages' rows, saved through SettingsAutoSaver. */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Lets the 150 ms auto-save window pass until the condition holds (at most 5 s). */
    private fun awaitSaved(condition: () -> Boolean) {
        // The deadline is in wall-clock time while each pass advances virtual time. If the
        // condition never holds, the loop ends after about five real seconds and the caller's
        // assertion reports the failure.
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            // Both clocks must move. The looper runs posted main-thread work such as saves and
            // toasts, and the compose clock runs frames and effects. Each 200 ms pass is longer
            // than one save window, so one pass can complete a pending save.
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS)
            compose.mainClock.advanceTimeBy(200)
            compose.waitForIdle()
            // A short real sleep gives work on other threads time to progress between passes.
            Thread.sleep(20)
        }
    }

    /**
     * Set only by the release test and null elsewhere, so tearDown touches the socket factory only
     * when it was swapped.
     */
    private var server: StandInDiagnosticsServer? = null
    /**
     * Captured when the test instance is built, before any test swaps in the trusting factory, so
     * tearDown can restore it.
     */
    private val previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory()

    /** Puts back the static state a test set: the theme, the bridge's configuration, the service. */
    @After fun tearDown() {
        AppProcessState.forgetSavedSettings()
        ThemeController.mode.value = ThemeMode.SYSTEM
        // Cleared under the same lock the logging test reads it under. Otherwise one test's
        // published configuration could satisfy another test's wait.
        synchronized(AodStateBridge.lock) { AodStateBridge.configuration = null }
        server?.let {
            // The default factory is restored before the server closes, so later HTTPS connections
            // in the sandbox stop using the trusting factory.
            HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory)
            it.close()
        }
    }

    private fun openSettings(): Activity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Several nodes can carry the text Settings, and the tests depend on the first one being
        // the entry that switches to that page.
        compose.onAllNodesWithText("Settings")[0].performClick()
        return activity
    }

    /**
     * Scrolls the row into view inside its tagged card, then fires the OnClick semantics action
     * directly instead of injecting a touch.
     */
    private fun click(text: String, card: String) =
        compose.onNode(hasText(text) and hasAnyAncestor(hasTestTag(card))).performScrollTo()
            .performSemanticsAction(SemanticsActions.OnClick)

    /** Taps a backup row and hands the document picker's answer (file) back to the activity. */
    private fun pickDocument(activity: Activity, row: String, file: File) {
        // The row launches the picker for a result, and the shadow records that intent.
        // receiveResult then delivers RESULT_OK with the file's Uri as data, as the picker would.
        click(row, "advanced")
        val shadow = shadowOf(activity)
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(file)))
    }

    /**
     * Waits for the string resource's text and then asserts it, so a timeout fails showing the
     * actual latest toast.
     */
    private fun awaitToast(id: Int) {
        awaitSaved { ShadowToast.getTextOfLatestToast() == context.getString(id) }
        assertEquals(context.getString(id), ShadowToast.getTextOfLatestToast())
    }

    /** Backups picked through the document picker are imported and exported. */
    @Test fun backupIsImportedAndExportedThroughTheDocumentPicker() {
        val activity = openSettings()
        val prefs = context.getSharedPreferences("aod_render", 0)
        val backup = File.createTempFile("backup", ".json")
        // The imported values are burn-in pattern six_zone and brightness 120; both are checked
        // after the import below.
        backup.writeText("""{"format":"hyperglow-config-backup","version":1,
            "renderPreferences":{"burn_in_pattern":"six_zone","aod_brightness":120}}""")
        pickDocument(activity, "Import configuration", backup)
        awaitToast(com.eza.hyperglow.R.string.toast_config_backup_imported)
        // The toast can appear before the auto-saver writes aod_render, so the preference is
        // awaited separately.
        awaitSaved { prefs.getString("burn_in_pattern", null) == "six_zone" }
        assertEquals(120, prefs.getInt("aod_brightness", 0))


        // The same temp file is the export target, and its renderPreferences must carry the
        // imported values back out.
        pickDocument(activity, "Export configuration", backup)
        awaitToast(com.eza.hyperglow.R.string.toast_config_backup_exported)
        val exported = JSONObject(backup.readText()).getJSONObject("renderPreferences")
        assertEquals("six_zone", exported.getString("burn_in_pattern"))
        assertEquals(120, exported.getInt("aod_brightness"))
    }

    /** The about card checks for a release when it shows; a newer one gets a row that opens it. */
    @Test fun newerReleaseShowsARowThatOpensIt() {
        // Skipped rather than failed when hostMapped is false.
        Assume.assumeTrue(StandInDiagnosticsServer.hostMapped())
        val service = StandInDiagnosticsServer().also { server = it }
        // The process-wide default factory is swapped so the app's HTTPS request accepts the
        // server's certificate; tearDown restores it.
        HttpsURLConnection.setDefaultSSLSocketFactory(service.trustingSocketFactory())
        // Published before the Settings page opens, because the about card checks for a release
        // when it shows.
        service.publishRelease(225, "0.3.200")
        val activity = openSettings()
        // The version text appears only after the release check returns, so it is awaited instead
        // of asserted at once.
        awaitSaved { compose.onAllNodesWithText("0.3.200").fetchSemanticsNodes().isNotEmpty() }
        click("Update available", "about")
        assertEquals("https://git.example/dev/hyperglow/releases/latest", shadowOf(activity).nextStartedActivity.dataString)
    }

    /** The theme row opens the system/light/dark choice; a choice recolours the screen and bars. */
    @Test fun themeChoiceIsAppliedToTheActivity() {
        val activity = openSettings()
        val bars = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        // The mode starts as SYSTEM and Robolectric's default configuration is not night mode, so
        // the light status-bar appearance is expected before any choice.
        assertTrue(bars.isAppearanceLightStatusBars)
        click("App theme", "theme")
        // The option is matched inside the dialog's tag, because the theme row itself later shows
        // the chosen word too.
        compose.onNode(hasText("Dark") and hasAnyAncestor(hasTestTag("theme_dialog"))).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertEquals(ThemeMode.DARK, ThemeController.mode.value)
        assertFalse(bars.isAppearanceLightStatusBars)
        // After the choice, the row in the theme card shows the selected mode.
        compose.onNode(hasText("Dark") and hasAnyAncestor(hasTestTag("theme"))).assertExists()
        click("App theme", "theme")
        compose.onNode(hasText("Light") and hasAnyAncestor(hasTestTag("theme_dialog"))).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertTrue(bars.isAppearanceLightStatusBars)
        // Choosing an option also closes the dialog, so no node with its tag remains.
        assertTrue(compose.onAllNodes(hasTestTag("theme_dialog")).fetchSemanticsNodes().isEmpty())
    }

    /**
     * The saver's apply step (ApplySettingsTask): a settings change publishes the compiled
     * customization to SystemUI with the diagnostic-logging flag as it was saved.
     */
    @Test fun settingsChangePublishesTheLoggingFlagToSystemUi() {
        openSettings()
        // Reads the published configuration's json under the bridge's lock and returns its
        // diagnosticLogging flag, or null before anything is published.
        val published = {
            synchronized(AodStateBridge.lock) { AodStateBridge.configuration?.getString("json") }
                ?.let { JSONObject(it).getBoolean("diagnosticLogging") }
        }
        // Each pass toggles logging starting from off, so the first pass expects true and the
        // second false.
        for (logging in listOf(true, false)) {
            click("Diagnostic logging", "systemui")
            click("Hide from recents", "advanced")
            // The published flag is compared with this pass's value, so a publish left over from
            // the previous pass keeps the wait going.
            awaitSaved { published() == logging }
            assertEquals(logging, published())
        }
    }

    /** The AOD card's reset puts the AOD behaviour back to its defaults, raise to AOD included. */
    @Test fun resetToDefaultsRestoresTheAodBehaviour() {
        val activity = openSettings()
        val prefs = context.getSharedPreferences("aod_render", 0)
        val backup = File.createTempFile("backup", ".json")
        // Every imported value differs from its default, so the reset below has something to undo.
        backup.writeText("""{"format":"hyperglow-config-backup","version":1,"renderPreferences":
            {"raise_to_aod":true,"experimental_position_following":true,"burn_in_pattern":"six_zone"}}""")
        pickDocument(activity, "Import configuration", backup)
        awaitSaved { prefs.getBoolean("raise_to_aod", false) }
        // The reset row is on the Display page, so the test leaves Settings after importing.
        compose.onAllNodesWithText("Display")[0].performClick()
        compose.onNodeWithText("Reset to defaults").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        awaitSaved { !prefs.getBoolean("raise_to_aod", true) }
        assertFalse(prefs.getBoolean("raise_to_aod", true))
        assertFalse(prefs.getBoolean("experimental_position_following", true))
        // glow and metadata_visible were never imported, yet they read back as Off and hide. The
        // reset therefore writes default values for keys the import did not set.
        assertEquals("static_bottom", prefs.getString("burn_in_pattern", null))
        assertEquals("Off", prefs.getString("glow", null))
        assertEquals("hide", prefs.getString("metadata_visible", null))
    }

    @Test fun hideFromRecentsSwitchIsSavedToAodRender() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.onAllNodesWithText("Settings")[0].performClick()
        compose.onNode(hasText("Hide from recents") and hasAnyAncestor(hasTestTag("advanced")))
            .performSemanticsAction(SemanticsActions.OnClick)
        val prefs = context.getSharedPreferences("aod_render", 0)
        // The false default in the wait makes an absent key count as not yet saved.
        awaitSaved { prefs.getBoolean("hide_from_recents", false) }
        assertTrue(prefs.getBoolean("hide_from_recents", false))
    }

    /** "Restart SystemUI" asks first; Restart runs the root command and toasts its outcome. */
    @Test fun restartSystemUiConfirmsThenToastsOutcome() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.onAllNodesWithText("Settings")[0].performClick()
        compose.onNode(hasText("Restart SystemUI") and hasAnyAncestor(hasTestTag("systemui")))
            .performSemanticsAction(SemanticsActions.OnClick)
        // Tapping the row only opens the confirmation dialog; the command runs when Restart inside
        // that dialog is tapped.
        compose.onNode(hasText("Restart") and hasAnyAncestor(hasTestTag("restart_dialog")))
            .performSemanticsAction(SemanticsActions.OnClick)
        // Either outcome is accepted, because whether the command succeeds depends on the host
        // running the test; the wait is for any toast.
        awaitSaved { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast() in
            listOf("SystemUI restarted", "SystemUI restart failed"))
        // The dialog closes after confirming, whatever the outcome.
        assertTrue(compose.onAllNodes(hasTestTag("restart_dialog")).fetchSemanticsNodes().isEmpty())
    }
}
