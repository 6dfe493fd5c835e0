package com.eza.hyperglow.ui

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** A4 to A7: the Display, Customize and Settings pages' rows, saved through SettingsAutoSaver. */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Lets the 150 ms auto-save window pass until the condition holds (at most 5 s). */
    private fun awaitSaved(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS)
            compose.mainClock.advanceTimeBy(200)
            compose.waitForIdle()
            Thread.sleep(20)
        }
    }

    @Test fun hideFromRecentsSwitchIsSavedToAodRender() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.onAllNodesWithText("Settings")[0].performClick()
        compose.onNode(hasText("Hide from recents") and hasAnyAncestor(hasTestTag("advanced")))
            .performSemanticsAction(SemanticsActions.OnClick)
        val prefs = context.getSharedPreferences("aod_render", 0)
        awaitSaved { prefs.getBoolean("hide_from_recents", false) }
        assertTrue(prefs.getBoolean("hide_from_recents", false))
    }

    /** A7: "Restart SystemUI" asks first; Restart runs the root command and toasts its outcome. */
    @Test fun restartSystemUiConfirmsThenToastsOutcome() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.onAllNodesWithText("Settings")[0].performClick()
        compose.onNode(hasText("Restart SystemUI") and hasAnyAncestor(hasTestTag("systemui")))
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.onNode(hasText("Restart") and hasAnyAncestor(hasTestTag("restart_dialog")))
            .performSemanticsAction(SemanticsActions.OnClick)
        awaitSaved { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast() in
            listOf("SystemUI restarted", "SystemUI restart failed"))
        assertTrue(compose.onAllNodes(hasTestTag("restart_dialog")).fetchSemanticsNodes().isEmpty())
    }
}
