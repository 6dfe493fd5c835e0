/*
 * Compose UI tests of the Customize page in MainActivity: each test edits the aod profile through
 * the page and polls until the auto-saver has written it, reading it back through
 * SurfaceCustomizer.SETTINGS. The last test leaves the UI aside and drives SettingsAutoSaver by
 * hand to check that a failing save restores the document and reports the failure.
 * forgetSavedSettings runs after every test so saved values don't carry into the next.
 */
package com.eza.hyperglow.ui

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.AppProcessState
import unnamed.CustomizationDocument
import unnamed.SaveFailure
import unnamed.SettingMeta
import unnamed.SettingsAutoSaver
import unnamed.SurfaceCustomizer

/** The Customize page's surface customization editor and its auto-save. */
@RunWith(RobolectricTestRunner::class)
class CustomizePageTest {
    /**
     * The empty rule sets no content of its own; it finds the composition of the activity
     * Robolectric launches.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @After fun forgetSettings() = AppProcessState.forgetSavedSettings()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * The customization is read afresh on each call, so a poll sees what the saver last wrote; it
     * is null when there is no aod profile.
     */
    private fun aodProfile() = SurfaceCustomizer.SETTINGS.getCustomization(context).profiles["aod"]

    /** Lets the 150 ms auto-save window pass (the saver's delay runs on the test's frame clock). */
    private fun awaitSaved(condition: () -> Boolean) {
        // Bounded by 5 s of wall time; each pass moves both the main looper and the compose clock
        // by 200 ms, past the 150 ms window, and sleeps briefly so other threads get a turn.
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS)
            compose.mainClock.advanceTimeBy(200)
            compose.waitForIdle()
            Thread.sleep(20)
        }
    }

    private fun openCustomizePage() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The first node with the label is the navigation item, not the page title.
        compose.onAllNodesWithText("Customize")[0].performClick()
    }

    /** The card switch, then a picked card colour applied: the colour is saved and the card's opacity kept. */
    @Test fun lyricCardAndItsColourAreSavedAndCompiled() {
        openCustomizePage()
        // OnClick is sent as a semantics action inside the card tag, so the switch need not be
        // scrolled into view and same-named rows elsewhere are not hit.
        compose.onNode(hasText("Show lyric card") and hasAnyAncestor(hasTestTag("card")))
            .performSemanticsAction(SemanticsActions.OnClick)
        awaitSaved { aodProfile()?.backgroundStyle == "card" }
        assertEquals("card", aodProfile()?.backgroundStyle)
        compose.onNodeWithTag("color_cardColor").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        // Dragging from the centre to the top-right corner of the colour area picks a colour other
        // than the stored #000000, which the next wait relies on.
        compose.onNodeWithTag("hsv_area").performTouchInput { swipe(center, topRight) }
        compose.onNodeWithText("Apply").performClick()
        awaitSaved { aodProfile()?.cardColor != "#000000" }
        assertNotEquals("#000000", aodProfile()?.cardColor)
        // Applying a colour leaves the card's opacity at 0.6.
        assertEquals(0.6f, aodProfile()!!.cardAlpha, 0.001f)
    }

    /** The theme panel: a theme is kept as the surface's lyric colour; "Follow Xiaomi" drops it again. */
    @Test fun themePanelSavesTheChosenTheme() {
        openCustomizePage()
        compose.onNode(hasText("mint") and hasAnyAncestor(hasTestTag("theme"))).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        awaitSaved { aodProfile()?.palette?.get("primaryText") == "mint" }
        assertEquals("mint", aodProfile()?.palette?.get("primaryText"))
        compose.onNode(hasText("Follow Xiaomi") and hasAnyAncestor(hasTestTag("theme"))).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        // Comparing with false keeps a missing profile or palette, where the chain yields null,
        // from ending the wait early.
        awaitSaved { aodProfile()?.palette?.containsKey("primaryText") == false }
        assertFalse(aodProfile()!!.palette.containsKey("primaryText"))
    }

    /** A document write that fails (an unknown version fails migration) rolls the edit back. */
    @Test fun failedDocumentSaveRollsBackTheEdit() {
        // The scope's job is cancelled before use, so nothing the saver launches in it runs;
        // saving happens only through the explicit saveWithGate call.
        val saver = SettingsAutoSaver(context, CoroutineScope(Job().apply { cancel() }))
        val saved = saver.documentFlow.value as CustomizationDocument
        // The document is swapped for one with version 99, which migration does not know, so the
        // next save must fail.
        saver.documentFlow.value = CustomizationDocument(99, saved.id, saved.name, saved.linkSurfaces, saved.profiles)
        // An edit to the aod settings through a SettingMeta bound to this saver.
        SettingMeta(16).also { it.autoSaver = saver; it.settingsKey = "aod" }.invoke(40)
        assertFalse(runBlocking { saver.saveWithGate() })
        // Rollback restores the very document read at the start, not the version-99 one.
        assertSame(saved, saver.documentFlow.value)
        // first() suspends until a failure event arrives, so it returns only if the failed save
        // emitted one.
        assertEquals(SaveFailure.DOCUMENT, runBlocking { saver.failureEvents.first() })
    }
}
