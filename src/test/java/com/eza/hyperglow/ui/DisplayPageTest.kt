package com.eza.hyperglow.ui

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A4 and A5: the Display page's switches, canvas rows and pickers, saved to `aod_render`. */
@RunWith(RobolectricTestRunner::class)
class DisplayPageTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("aod_render", 0)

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

    private fun openDisplayPage() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.onAllNodesWithText("Display")[0].performClick()
    }

    @Test fun lockscreenSwitchAndWeightPickerAreSaved() {
        openDisplayPage()
        compose.onNode(hasText("Lyrics on lock screen") and hasAnyAncestor(hasTestTag("surfaces")))
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.onNode(hasText("Text weight") and hasAnyAncestor(hasTestTag("aod_text")))
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.onNode(hasText("Bold") and hasAnyAncestor(isDialog())).performSemanticsAction(SemanticsActions.OnClick)
        awaitSaved { prefs.getString("weight", null) == "Bold" && prefs.getBoolean("lockscreen_enabled", false) }
        assertEquals("Bold", prefs.getString("weight", null))
        assertTrue(prefs.getBoolean("lockscreen_enabled", false))
    }

    /** The settle-time row is offered only while the canvas follows the device ("auto"). */
    @Test fun autoOrientationOffersSettleTime() {
        openDisplayPage()
        compose.onNode(hasText("Canvas orientation") and hasAnyAncestor(hasTestTag("aod_canvas"))).performScrollTo()
        assertEquals(0, compose.onAllNodesWithText("Rotation settle time (ms)").fetchSemanticsNodes().size)
        compose.onNodeWithText("Canvas orientation").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNode(hasText("auto") and hasAnyAncestor(isDialog())).performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Rotation settle time (ms)").performScrollTo().assertIsDisplayed()
        awaitSaved { prefs.getString("aod_rotation_mode", null) == "auto" }
        assertEquals("auto", prefs.getString("aod_rotation_mode", null))
    }

    /** The AOD card's behaviour rows: keep awake off and a burn-in pattern from its picker. */
    @Test fun aodBehaviourRowsAreSaved() {
        openDisplayPage()
        compose.onNode(hasText("Keep the AOD awake while lyrics show") and hasAnyAncestor(hasTestTag("aod_behaviour")))
            .performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Burn-in protection").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        compose.onNode(hasText("six_zone") and hasAnyAncestor(isDialog())).performSemanticsAction(SemanticsActions.OnClick)
        awaitSaved { prefs.getString("burn_in_pattern", null) == "six_zone" && !prefs.getBoolean("keep_awake", true) }
        assertEquals("six_zone", prefs.getString("burn_in_pattern", null))
        assertFalse(prefs.getBoolean("keep_awake", true))
    }
}
