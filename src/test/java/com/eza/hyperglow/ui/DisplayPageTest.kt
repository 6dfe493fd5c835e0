/*
 * Compose UI tests of the Display page: each test works the page's switches, pickers or sliders,
 * then polls the aod_render preferences, and the compiled aod profile for the fields kept there,
 * until the auto-save lands. Pickers open a dialog, so pick clicks the row inside its card's tag
 * and then the option inside the dialog. Sliders are told apart only by their value range, through
 * slider. forgetSavedSettings runs after every test so saved values don't leak into the next.
 */
package com.eza.hyperglow.ui

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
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
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.AppProcessState
import unnamed.SurfaceCustomizer

/** The Display page's switches, canvas rows and pickers, saved to `aod_render`. */
@RunWith(RobolectricTestRunner::class)
class DisplayPageTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After fun forgetSettings() = AppProcessState.forgetSavedSettings()

    /**
     * Mode 0 is Context.MODE_PRIVATE; this is the file the page saves to, read here straight from
     * storage.
     */
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("aod_render", 0)

    /** Lets the 150 ms auto-save window pass until the condition holds (at most 5 s). */
    private fun awaitSaved(condition: () -> Boolean) {
        // Each pass moves the main looper and the compose clock 200 ms, past the 150 ms window,
        // then sleeps briefly.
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
        // Index 0 is the navigation item, not the page title.
        compose.onAllNodesWithText("Display")[0].performClick()
    }

    @Test fun lockscreenSwitchAndWeightPickerAreSaved() {
        openDisplayPage()
        // Clicks are matched inside a card's test tag, so rows of the same name on other cards are
        // not hit.
        compose.onNode(hasText("Lyrics on lock screen") and hasAnyAncestor(hasTestTag("surfaces")))
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.onNode(hasText("Text weight") and hasAnyAncestor(hasTestTag("aod_text")))
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.onNode(hasText("Bold") and hasAnyAncestor(isDialog())).performSemanticsAction(SemanticsActions.OnClick)
        // The defaults passed to the getters are the opposite of the expected values, so only
        // stored values end the wait.
        awaitSaved { prefs.getString("weight", null) == "Bold" && prefs.getBoolean("lockscreen_enabled", false) }
        assertEquals("Bold", prefs.getString("weight", null))
        assertTrue(prefs.getBoolean("lockscreen_enabled", false))
    }

    /** The settle-time row is offered only while the canvas follows the device ("auto"). */
    @Test fun autoOrientationOffersSettleTime() {
        openDisplayPage()
        compose.onNode(hasText("Canvas orientation") and hasAnyAncestor(hasTestTag("aod_canvas"))).performScrollTo()
        // Until the mode is auto the settle-time row does not exist at all.
        assertEquals(0, compose.onAllNodesWithText("Rotation settle time (ms)").fetchSemanticsNodes().size)
        compose.onNodeWithText("Canvas orientation").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNode(hasText("auto") and hasAnyAncestor(isDialog())).performSemanticsAction(SemanticsActions.OnClick)
        // The row shows as soon as auto is picked, before the save has landed.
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
        // keep_awake defaults to true here, so only a stored false ends the wait.
        awaitSaved { prefs.getString("burn_in_pattern", null) == "six_zone" && !prefs.getBoolean("keep_awake", true) }
        assertEquals("six_zone", prefs.getString("burn_in_pattern", null))
        assertFalse(prefs.getBoolean("keep_awake", true))
    }

    /** The font, long-lines, word-animation and line-progress pickers each set their own field. */
    @Test fun textAndAnimationPickersSaveTheirOwnFields() {
        openDisplayPage()
        pick("aod_text", "Font", "apple")
        pick("aod_text", "Long lines", "Clip")
        pick("aod_animation", "Word animation", "Minimal")
        pick("aod_animation", "Line progress", "Top to bottom")
        // The wait checks the last pick and one from the text card; the remaining fields are
        // asserted after it.
        awaitSaved { aodProfile()?.lineSyncFillMode == "Top to bottom" && prefs.getString("overflow", null) == "Clip" }
        assertEquals("apple", prefs.getString("font_family", null))
        assertEquals("Clip", prefs.getString("overflow", null))
        // adaptive_sectioning is not picked in this test, yet must read true from storage, since
        // the default given is false.
        assertTrue(prefs.getBoolean("adaptive_sectioning", false))
        assertEquals("Minimal", prefs.getString("animation", null))
        assertEquals("Top to bottom", aodProfile()?.lineSyncFillMode)
    }

    /** The canvas sliders save through ArgumentMapper; a padding past the slider's end is kept at 20 %. */
    @Test fun canvasSlidersAreSaved() {
        openDisplayPage()
        // The 40 to 100 slider set to 75 lands in the profile as widthFraction 0.75, that is 75 /
        // 100.
        slider(40f..100f)[0].performScrollTo().performSemanticsAction(SemanticsActions.SetProgress) { it(75f) }
        // 50 lies past the 0 to 20 slider's end; the saved padding is 20.
        slider(0f..20f)[0].performScrollTo().performSemanticsAction(SemanticsActions.SetProgress) { it(50f) }
        awaitSaved { aodProfile()?.widthFraction == 0.75f && prefs.getFloat("aod_canvas_padding_portrait_x_percent", 0f) == 20f }
        assertEquals(0.75f, aodProfile()!!.widthFraction, 0.001f)
        assertEquals(20f, prefs.getFloat("aod_canvas_padding_portrait_x_percent", 0f), 0.001f)
    }

    private fun aodProfile() =
        SurfaceCustomizer.SETTINGS.getCustomization(ApplicationProvider.getApplicationContext()).profiles["aod"]

    private fun pick(card: String, row: String, option: String) {
        // The row is clicked within its card's tag, then the option within the dialog it opens.
        compose.onNode(hasText(row) and hasAnyAncestor(hasTestTag(card))).performScrollTo()
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.onNode(hasText(option) and hasAnyAncestor(isDialog())).performSemanticsAction(SemanticsActions.OnClick)
    }

    /**
     * Matches every slider in the canvas card whose ProgressBarRangeInfo range equals the given
     * one; callers take the first.
     */
    private fun slider(range: ClosedFloatingPointRange<Float>) = compose.onAllNodes(
        SemanticsMatcher("slider over $range") {
            it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.range == range
        } and hasAnyAncestor(hasTestTag("aod_canvas")),
    )
}
